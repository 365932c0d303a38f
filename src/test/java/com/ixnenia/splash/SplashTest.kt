/*
 * Each test launches SplashActivity through Host with a crafted intent and waits for FeedActivity
 * to reach the top. It then reads the video id from the KEY_VIDEO_ID extra of the intent that
 * started the feed. launch also asserts that the splash fragment is visible right after setup and
 * times the handover, and the link test further checks the feed's first video.
 */
package com.ixnenia.splash

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import app.feed.ui.FeedFragment
import app.splash.SplashFragment
import com.ixnenia.feed.ui.FeedActivity
import com.ixnenia.splash.ui.SplashActivity
import com.ixnenia.test.AppTest
import feed.db.dao.FeedViewHistoryDao
import feed.db.entity.VideoViewRecord
import feed.di.FeedDaoProvider
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The splash shows for about 1.5 s, then opens the feed with the video a link or a push named. */
class SplashTest : AppTest() {

    /** Starts the splash with [intent] as Android would; returns the intent it opened the feed with. */
    private fun launch(intent: Intent): Intent {
        val start = SystemClock.uptimeMillis()
        val splash = host.start(SplashActivity::class.java, intent)
        // requireView throws if the fragment has no view yet, so this fails unless the splash is
        // on screen as soon as setup returns.
        assertTrue(splash.supportFragmentManager.findFragmentByTag(SplashFragment.CANONICAL_NAME)!!.requireView().isShown)
        assertTrue(host.waitUntil { host.top is FeedActivity })
        val shown = SystemClock.uptimeMillis() - start
        // Under Robolectric's paused looper, SystemClock moves only as Host idles the main looper,
        // so shown measures looper time in 25 ms steps rather than wall time.
        assertTrue("splash shown $shown ms", shown in 1500..2500)
        return host.top.intent
    }

    @Test
    fun videoLinkOpensTheFeedOnThatVideo() {
        // Seen before (in the local history): the linked video still comes first.
        runBlocking { (FeedDaoProvider(Provider { app }).get() as FeedViewHistoryDao).insert(VideoViewRecord("v1003")) }
        val opened = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://ixnenia.example/video/v1003")))
        assertEquals("v1003", opened.getStringExtra("KEY_VIDEO_ID"))
        val feed = (host.top as FeedActivity).supportFragmentManager.findFragmentByTag(FeedFragment.CANONICAL_NAME) as FeedFragment
        // The video list fills after the feed starts, so the test waits for it before reading the
        // first video.
        assertTrue(host.waitUntil { feed.videoFragment?.view != null && feed.videoFragment!!.videoFeedAdapter.videos.isNotEmpty() })
        assertEquals("v1003", feed.videoFragment!!.videoFeedAdapter.videos[0].id)
    }

    @Test
    fun pushExtraNamesTheVideoUnlessALinkCame() {
        val pushed = launch(Intent(Intent.ACTION_MAIN).putExtra("video_id", "v1005"))
        assertEquals("v1005", pushed.getStringExtra("KEY_VIDEO_ID"))
        // A link wins over the extra; one whose path is not /video/ID opens the feed with no id.
        val linked = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://ixnenia.example/news/v1006")).putExtra("video_id", "v1005"))
        assertFalse(linked.hasExtra("KEY_VIDEO_ID"))
    }
}
