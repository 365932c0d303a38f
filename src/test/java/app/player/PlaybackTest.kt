/*
 * Shared helpers and playback tests for the pages of the video feed. openFeed marks the swipe-up
 * guide as seen, starts FeedActivity and waits until the inner VideoFeedFragment has a page 0. The
 * other helpers read a page's player, filter analytics log lines by event name and dispatch a
 * short touch. Each test opens the feed, waits for a page to play, then acts through taps or the
 * PlaybackController and checks player state, overlay visibility and logged events. ReactionsTest
 * and ShareVideoTest import these same helpers.
 */
package app.player

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.feed.ui.FeedFragment
import app.feed.ui.VideoFeedFragment
import app.player.ui.VideoFragment
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.ixnenia.feed.ui.FeedActivity
import com.ixnenia.test.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** The feed the user is on: FeedActivity, past the swipe-up guide (job 13 has its own test); its first page made. */
internal fun AppTest.openFeed(): VideoFeedFragment {
    // commit writes synchronously, so the guide flag is stored before the activity is started and
    // the feed opens straight on its pages.
    app.getSharedPreferences("playbackPrefs", Context.MODE_PRIVATE).edit()
        .putBoolean("KEY_SWIPE_UP_GUIDE_TIP", true).commit()
    val activity = host.start(FeedActivity::class.java, Intent(app, FeedActivity::class.java))
    var feed: VideoFeedFragment? = null
    // The lookup runs inside the wait because the FeedFragment and its videoFragment exist only
    // after the activity's fragment transactions have run; polling stops once page 0 exists.
    assertTrue("feed page made", host.waitUntil {
        feed = (activity.supportFragmentManager.findFragmentByTag(FeedFragment.CANONICAL_NAME) as FeedFragment?)?.videoFragment
        feed?.getVideoFragment(0) != null
    })
    // Only reached when the wait returned true, which needs feed to be set and to hold a page 0,
    // so the non-null assertion holds.
    return feed!!
}

/** The page's player is ready and playing the page's own HLS link. */
internal fun VideoFragment.playing() = playerResource.player.run {
    // All three must hold, so a page that is buffering, paused, or whose player carries another
    // page's item reads as not playing; a missing media item turns into the string "null", which
    // never equals a link.
    playbackState == Player.STATE_READY && playWhenReady &&
        currentMediaItem?.playbackProperties?.uri.toString() == videoData.link
}

/** Analytics events logged under [name] (the FirebaseAnalytics stand-in's log lines). */
internal fun events(name: String) = ShadowLog.getLogsForTag("FA").filter { it.msg.startsWith("Logging event: $name {") }

/** A finger tap on the view: down at [at], up 50 ms later. */
internal fun View.tap(at: Long = SystemClock.uptimeMillis()) {
    // Both events share downTime at, and the up comes 50 ms after the down, well short of a long
    // press; the point (10, 10) is near the view's top-left corner.
    dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
}

class PlaybackTest : AppTest() {

    @Test
    fun pagesPlayTheirLinkAndTheFeedAdvancesAtTheEnd() {
        val feed = openFeed()
        val first = feed.getVideoFragment(0)!!
        assertTrue("first page plays its HLS link", host.waitUntil { first.playing() })
        // The countdown ring must already be visible while the first page plays.
        assertTrue(first.binding.timerView.visibility == View.VISIBLE)
        // the 3 s clip ends -> the feed moves to the next video, which plays its own link
        assertTrue("advanced", host.waitUntil(8_000) { feed.binding.videoFeedPager.currentItem == 1 })
        val second = feed.getVideoFragment(1)!!
        assertTrue(host.waitUntil { second.playing() })
        // The links differ, so second.playing() cannot pass on the first page's media item.
        assertTrue(first.videoData.link != second.videoData.link)
        // The first page's video_view event must be logged by the time the feed has advanced.
        assertTrue(events("video_view").any { "video_id=${first.videoData.id}" in it.msg })
    }

    @Test
    fun tapPausesAndASecondTapPlays() {
        val page = openFeed().getVideoFragment(0)!!
        assertTrue(host.waitUntil { page.playing() })
        page.binding.root.tap()
        assertTrue("paused", host.waitUntil { !page.playerResource.player.playWhenReady })
        assertTrue(host.waitUntil { page.binding.btnPlay.visibility == View.VISIBLE })
        assertTrue(events("video_pause").any { "video_id=${page.videoData.id}" in it.msg })
        // The position is read after the pause; 500 ms of host time later it must be unchanged,
        // which shows that playback stopped and not just that the play button appeared.
        val position = page.playerResource.player.currentPosition
        host.runFor(500)
        assertEquals(position, page.playerResource.player.currentPosition)
        page.binding.root.tap()
        assertTrue("playing again", host.waitUntil { page.playing() })
        assertTrue(host.waitUntil { page.binding.btnPlay.visibility != View.VISIBLE })
        // Resuming must not bring up the error overlay.
        assertFalse(page.binding.errorGroup.visibility == View.VISIBLE)
    }

    @Test
    fun controllerDoesWhatEachCallSays() {
        val page = openFeed().getVideoFragment(0)!!
        // Waiting until the position is past 500 ms is what gives the later restart check its
        // meaning: a position under 500 afterwards can only come from seeking back to the start.
        assertTrue(host.waitUntil { page.playing() && page.playerResource.player.currentPosition > 500 })
        val controller = page.playerController
        val player = page.playerResource.player
        val playing = mutableListOf<Boolean>()
        // The listener appends every onPlayingChanged in order; the checks look only at the newest
        // entry.
        controller.addListener(object : PlaybackController.PlayerEventListener {
            override fun onPlayingChanged(isPlaying: Boolean) { playing += isPlaying }
            override fun onPlayerError(error: ExoPlaybackException) {}
        })
        controller.pause()
        // pause changes playWhenReady at once, but the listener is told later, so the first is
        // checked directly and the second through a wait.
        assertFalse(player.playWhenReady)
        assertTrue("told it stopped playing", host.waitUntil { playing.lastOrNull() == false })
        controller.play()
        assertTrue(host.waitUntil { page.playing() && playing.last() })
        controller.restart()
        // restart is checked right away, with no wait: playWhenReady is set and the position is
        // back under 500 ms.
        assertTrue(player.playWhenReady && player.currentPosition < 500)
        controller.stop()
        // stop leaves the player in STATE_IDLE immediately.
        assertEquals(Player.STATE_IDLE, player.playbackState)
        // a tap on a page whose player is idle prepares it again
        page.binding.root.tap()
        assertTrue(host.waitUntil { page.playing() })
    }
}
