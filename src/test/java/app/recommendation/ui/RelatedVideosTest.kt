/*
 * Tests related videos. The first test opens FeedActivity on v1004 and moves the outer pager to
 * its detail page. There it waits for the carousel cards, taps the first one, and follows
 * RelatedVideosPagerActivity through a swipe and the wrap back to page 0, checking analytics
 * events along the way. The second test builds the pager activity directly from loaded video
 * details, recreates it, and checks that the page and the single RelatedVideosPagerFragment
 * survive. The helpers return event log messages, tap a view's centre and find a page's
 * YoutubeVideoPlayerFragment.
 */
package app.recommendation.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feed.ui.FeedFragment
import app.news.detail.NewsDetailFragment
import app.util.getVideoId
import com.ixnenia.feed.ui.FeedActivity
import com.ixnenia.news.R
import com.ixnenia.recommendation.ui.RelatedVideosPagerActivity
import com.ixnenia.test.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Related videos: the carousel on the detail page and the pager of YouTube players it opens. */
class RelatedVideosTest : AppTest() {

    /**
     * Returns message strings, and the space after the name keeps video_view from also matching
     * video_view_conversion.
     */
    private fun events(name: String) =
        ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.startsWith("Logging event: $name ") }

    /**
     * Unlike a corner tap, this touches the middle of the view, whatever its size.
     */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the position; the result
     * is null while that page has not been created.
     */
    private fun player(activity: AppCompatActivity, page: Int) =
        activity.supportFragmentManager.findFragmentByTag(RelatedVideosPagerFragment.TAG)!!
            .childFragmentManager.findFragmentByTag("f$page") as YoutubeVideoPlayerFragment?

    @Test
    fun carouselOpensPagerThatSwipesAndWrapsAround() {
        // v1004 has two YouTube links and one other link: only the YouTube ones become cards.
        val feed = host.start(FeedActivity::class.java, Intent().putExtra("KEY_VIDEO_ID", "v1004"))
        val feedFragment = feed.supportFragmentManager.findFragmentByTag(FeedFragment.CANONICAL_NAME) as FeedFragment
        // Input on the feed pager being enabled is the sign that the feed has loaded.
        assertTrue("feed loaded", host.waitUntil { feedFragment.binding.feedPager.isUserInputEnabled })
        feedFragment.binding.feedPager.currentItem = 1
        // Both lookups are lambdas, so each poll reads the fragment managers again instead of
        // keeping a stale or null fragment.
        val detail = { feedFragment.childFragmentManager.findFragmentByTag("f1") as NewsDetailFragment? }
        val carousel = {
            detail()?.childFragmentManager?.findFragmentByTag(RelatedVideosCarouselFragment.TAG)
                as RelatedVideosCarouselFragment?
        }
        // The carousel must be shown and its first card bound before any holder is read.
        assertTrue("cards laid out", host.waitUntil { carousel()?.view?.let { it.isShown && recycler(it).findViewHolderForAdapterPosition(0) != null } == true })
        val recycler = recycler(carousel()!!.requireView())
        val adapter = recycler.adapter as RelatedVideosCarouselFragment.RelatedVideosCarouselAdapter
        assertEquals(2, adapter.itemCount)
        // The ids are compared in the order the cards show them.
        assertEquals(listOf("DDb_xHKas1V", "Oqg6YYZYn9Z"), adapter.videos.map { it.url.getVideoId() })
        assertEquals(View.VISIBLE, detail()!!.binding.message.visibility)

        val card = recycler.findViewHolderForAdapterPosition(0) as RelatedVideosCarouselFragment.RelatedVideosCarouselAdapter.VideoViewHolder
        // The tap goes to the card's interceptor view, not to its root.
        tap(card.binding.interceptor)
        assertTrue("pager opened", host.waitUntil { host.top is RelatedVideosPagerActivity })
        // Exactly one click event is logged for the single tap.
        assertEquals(1, events("similar_video_click").size)
        val pagerActivity = host.top as RelatedVideosPagerActivity
        val pager = pagerActivity.findViewById<ViewPager2>(R.id.related_videos_pager)
        assertEquals(0, pager.currentItem)
        assertTrue("first video playing", host.waitUntil { player(pagerActivity, 0)?.youTubePlayer != null })

        pager.currentItem = 1
        assertTrue(host.waitUntil { events("similar_video_swipe_up").isNotEmpty() })
        // The swipe event names the page that was left, rank 0; the event itself is the message if
        // the check fails.
        assertTrue(events("similar_video_swipe_up").single(), events("similar_video_swipe_up").single().contains("rank=0"))
        assertTrue("play time of the page left", host.waitUntil { events("video_video_view").any { it.contains("rank=0") } })
        assertTrue("second video playing", host.waitUntil { player(pagerActivity, 1)?.youTubePlayer != null })

        // The stand-in plays each clip for 20 s of the looper's clock; at the end of the last one the pager wraps.
        assertTrue("wrapped to the first video", host.waitUntil {
            // Each poll moves the main looper's clock on by 500 ms, so the 20 s clips run out in
            // simulated time within the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            pager.currentItem == 0
        })
        // The conversion is logged once and carries rank 1, the second video.
        assertTrue("3 s conversion", events("video_view_conversion").single().contains("rank=1"))
    }

    @Test
    fun pagerKeepsItsPageWhenRecreated() {
        // The parent is picked by id from the loaded list, so the intent carries the same
        // VideoData the app would load.
        val parent = runBlocking { app.feedRepository.loadVideoDetails(null, "v1004") }.videos.first { it.id == "v1004" }
        val intent = Intent(app, RelatedVideosPagerActivity::class.java)
            .putExtra("KEY_VIDEO", parent.relatedVideos[0]).putExtra("KEY_PARENT_VIDEO_DATA", parent)
        // The activity is built with Robolectric rather than host, so the test holds the
        // controller it needs to call recreate.
        val activity = Robolectric.buildActivity(RelatedVideosPagerActivity::class.java, intent).setup()
        val pager = { activity.get().findViewById<ViewPager2>(R.id.related_videos_pager) }
        pager().currentItem = 1
        assertTrue(host.waitUntil { player(activity.get(), 1)?.isResumed == true })
        // recreate destroys and rebuilds the activity; the pager and its fragments come back from
        // saved state.
        activity.recreate()
        host.runFor(300)
        assertEquals(1, pager().currentItem)
        // Exactly one pager fragment afterwards shows that the restored one is reused and no
        // second one is added.
        assertEquals(1, activity.get().supportFragmentManager.fragments.count { it is RelatedVideosPagerFragment })
    }

    private fun recycler(root: View) = root.findViewById<RecyclerView>(R.id.rv_videos)
}
