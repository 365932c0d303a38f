package app.feed.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import app.feed.async.VideoFeedViewModel
import app.feed.model.VideoFeedData
import app.news.detail.NewsDetailFragment
import backend.BackendServer
import com.ixnenia.feed.ui.FeedActivity
import com.ixnenia.news.R
import com.ixnenia.onboarding.ui.GuideActivity
import com.ixnenia.test.AppTest
import feed.db.dao.FeedViewHistoryDao
import feed.db.entity.VideoViewRecord
import feed.di.FeedDaoProvider
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 5, 10 and 13: the video feed, the watch history saved when it stops, the swipe guide round trip. */
class FeedTest : AppTest() {

    /** The history lives in FeedDatabase.INSTANCE, which outlasts each test's app. */
    @Before
    fun clearHistory() = runBlocking { app.feedRepository.clearCache() }

    private fun openFeed(): FeedFragment {
        val activity = host.start(FeedActivity::class.java, Intent(app, FeedActivity::class.java))
        val feed = activity.supportFragmentManager.findFragmentByTag(FeedFragment.CANONICAL_NAME) as FeedFragment
        assertTrue(host.waitUntil { feed.videoFragment?.view != null })
        return feed
    }

    private fun FeedFragment.ids() = videoFragment!!.videoFeedAdapter.videos.map { it.id }

    private fun FeedFragment.loaded() = this@FeedTest.host.waitUntil { ids().isNotEmpty() }

    /** The first start shows the swipe-up guide when the first video ends; tests not about it mark it seen. */
    private fun skipFirstGuide() =
        app.getSharedPreferences("playbackPrefs", 0).edit().putBoolean("KEY_SWIPE_UP_GUIDE_TIP", true).commit()

    private fun history(): List<String> = runBlocking { app.feedRepository.loadWatchHistory() }.map { it.videoId }

    /** The params ("key=value") of each analytics event [name] logged so far. */
    private fun events(name: String) = ShadowLog.getLogsForTag("FA").map { it.msg }
        .filter { it.startsWith("Logging event: $name {") }.map { it.substringAfter("{").removeSuffix("}").split(", ") }

    @Test
    fun feedLeavesOutSeenVideosAndPagesToTheEnd() {
        skipFirstGuide()
        val dao = FeedDaoProvider(Provider { app }).get() as FeedViewHistoryDao
        runBlocking { dao.insert(VideoViewRecord("v1002")) }
        val feed = openFeed()
        assertTrue(feed.loaded())
        assertEquals(listOf("v1001", "v1003", "v1004"), feed.ids().take(3))
        // Near the end the next page comes; after the last one (nextOffset -1) the seen video goes last.
        val all = listOf("v1001") + (3..10).map { "v10%02d".format(it) } + "v1002"
        val pager = feed.videoFragment!!.binding.videoFeedPager
        assertTrue(host.waitUntil {
            if (pager.currentItem != feed.ids().size - 1) pager.setCurrentItem(feed.ids().size - 1, false)
            feed.ids() == all
        })
        host.runFor(300)
        assertEquals(all, feed.ids())
    }

    @Test
    fun errorViewRetriesTheLoad() {
        skipFirstGuide()
        val port = server.port
        server.stop()
        val videos = openFeed().videoFragment!!
        assertTrue(host.waitUntil { videos.errorView.visibility == View.VISIBLE })
        assertEquals(View.GONE, videos.binding.progressBar.visibility)
        assertEquals(View.GONE, videos.contentView.visibility)
        server = BackendServer(port, File("stubs/server/data")).start()
        videos.binding.retryButton.performClick()
        assertEquals(View.VISIBLE, videos.binding.progressBar.visibility)
        assertEquals(View.GONE, videos.errorView.visibility)
        assertTrue(host.waitUntil { videos.videoFeedAdapter.videos.isNotEmpty() })
        assertEquals(View.VISIBLE, videos.contentView.visibility)
        assertEquals(View.GONE, videos.binding.progressBar.visibility)
        assertEquals(View.GONE, videos.errorView.visibility)
    }

    @Test
    fun swipesAreLoggedAndBackTwiceExits() {
        skipFirstGuide()
        val feed = openFeed()
        assertTrue(feed.loaded())
        val pager = feed.videoFragment!!.binding.videoFeedPager
        pager.currentItem = 1
        assertTrue(host.waitUntil { events("video_swipe_up").isNotEmpty() })
        assertTrue(events("video_swipe_up").single().containsAll(listOf("rank=0", "video_id=v1001")))
        pager.currentItem = 0
        assertTrue(host.waitUntil { events("video_swipe_down").isNotEmpty() })
        assertTrue(events("video_swipe_down").single().containsAll(listOf("rank=1", "video_id=v1002")))

        val activity = feed.requireActivity()
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstVideoEndOpensTheGuideThenTheNextVideoAndStopsSaveEachViewOnce() {
        assertTrue(host.waitUntil { app.userRepository.isLoggedIn })
        val viewsBefore = server.viewsReceived
        val feed = openFeed()
        assertTrue(feed.loaded())
        // The feed stops under the guide: the first video, watched to its end, is saved.
        assertTrue(host.waitUntil(10_000) { host.top is GuideActivity })
        assertEquals(listOf("v1001"), history())
        assertEquals(viewsBefore + 1, server.viewsReceived)
        // The guide's swipe up is applied: the feed moves on to the next video.
        assertTrue(host.waitUntil(10_000) { host.top is FeedActivity })
        assertTrue(host.waitUntil { feed.videoFragment!!.binding.videoFeedPager.currentItem == 1 })
        host.runFor(500)
        val activity = feed.requireActivity()
        activity.onBackPressed()
        activity.onBackPressed()
        host.runFor(100)
        // Each page view is sent once (none again from the stop before); the short one stays out of the history.
        assertEquals(viewsBefore + events("video_view").size, server.viewsReceived)
        assertEquals(listOf("v1001"), history())
    }

    @Test
    fun guideOfTheLeftSwipeOpensTheDetailPage() {
        skipFirstGuide()
        val feed = openFeed()
        assertTrue(host.waitUntil { feed.ids().size >= 4 })
        // The left-swipe guide comes when the fourth video ends.
        feed.videoFragment!!.binding.videoFeedPager.setCurrentItem(3, false)
        assertTrue(host.waitUntil(10_000) { host.top is GuideActivity })
        assertTrue(host.waitUntil(10_000) { host.top is FeedActivity })
        assertTrue(host.waitUntil { feed.binding.feedPager.currentItem == 1 })
        val video = feed.ids()[3]
        assertTrue(host.waitUntil { events("video_swipe_left").any { "video_id=$video" in it && "rank=0" in it } })
    }

    @Test
    fun pagesLoadOneAtATimeAndTheSelectedVideoComesOnceOnTheLastPage() {
        val first = runBlocking { app.feedRepository.loadVideoDetails(null, null) }
        val second = runBlocking { app.feedRepository.loadVideoDetails(first.nextOffset, null) }
        val third = runBlocking { app.feedRepository.loadVideoDetails(second.nextOffset, null) }
        val model = VideoFeedViewModel(app, app.feedRepository, app.sessionStore)
        model.videos.value = first.videos
        model.cursor = first.nextOffset
        model.loadMore()
        // The main thread runs one task at a time: a second call comes right after the first page is in.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (model.cursor == first.nextOffset && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        model.loadMore()
        val ids = (first.videos + second.videos + third.videos).map { it.id }
        assertTrue(host.waitUntil { model.cursor == third.nextOffset })
        assertEquals(ids, model.videos.value!!.map { it.id })

        // After the last page a seen video moves to the end, but the selected one stays where it is, once.
        runBlocking { (FeedDaoProvider(Provider { app }).get() as FeedViewHistoryDao).insert(VideoViewRecord("v1003")) }
        val last = VideoFeedViewModel(app, app.feedRepository, app.sessionStore)
        last.selectedVideoId.value = "v1003"
        last.cursor = -1L
        last.videos.value = first.videos
        last.unseenVideos.observeForever(Observer<VideoFeedData> {})
        assertTrue(host.waitUntil { last.unseenVideos.value != null })
        assertEquals(first.videos.map { it.id }, last.unseenVideos.value!!.videos.map { it.id })
    }

    @Test
    fun pagesBuiltAfterARestoreGetTheirListeners() {
        skipFirstGuide()
        val activity = Robolectric.buildActivity(FeedActivity::class.java, Intent(app, FeedActivity::class.java)).setup()
        val feed = { activity.get().supportFragmentManager.findFragmentByTag(FeedFragment.CANONICAL_NAME) as FeedFragment }
        assertTrue(host.waitUntil { feed().videoFragment?.view != null })
        assertNull("the detail page is not built yet", feed().childFragmentManager.findFragmentByTag("f1"))
        activity.recreate()
        assertTrue(host.waitUntil { feed().binding.feedPager.isUserInputEnabled })
        feed().binding.feedPager.currentItem = 1
        val detail = { feed().childFragmentManager.findFragmentByTag("f1") as NewsDetailFragment? }
        assertTrue(host.waitUntil { detail()?.isResumed == true })
        // its toolbar's back goes through the page's navigate-back listener to the video page
        val toolbar = detail()!!.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(host.waitUntil { feed().binding.feedPager.currentItem == 0 })
    }
}
