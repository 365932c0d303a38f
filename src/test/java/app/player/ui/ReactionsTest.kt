/*
 * Tests the like and dislike buttons of a feed page: the count each shows, its selected state and
 * the count the backend stores for the video. The test pauses the first page so the feed stays
 * put, then waits for login and for the next feed page. It records starting counts from the labels
 * and from server.getCount, then clicks and double-taps. Each step is followed by expect, which
 * waits until label, selection and backend all agree.
 */
package app.player.ui

import android.os.SystemClock
import app.binding.InteractionButtonBindingBase
import app.player.events
import app.player.openFeed
import app.player.playing
import app.player.tap
import com.ixnenia.test.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class ReactionsTest : AppTest() {

    /**
     * Parses the label as a Long, so a label that is not a plain integer throws inside the wait.
     */
    private val InteractionButtonBindingBase.shown get() = label.text.toString().toLong()

    /** Waits until the button shows [count] and [selected], and the backend holds [backend] for [type]. */
    private fun expect(button: InteractionButtonBindingBase, id: String, type: String, count: Long, selected: Boolean, backend: Long) =
        assertTrue("$type: shown ${button.label.text} ${button.root.isSelected}, backend ${server.getCount(id, type)}",
            host.waitUntil {
                // All three values are read again on every poll. The assertion message was built
                // once before the wait, so a failure reports the values at the time of the call.
                button.shown == count && button.root.isSelected == selected && server.getCount(id, type) == backend
            })

    @Test
    fun likeDislikeAndDoubleTapCountToggleAndReachTheBackend() {
        val feed = openFeed()
        val page = feed.getVideoFragment(0)!!
        assertTrue(host.waitUntil { page.playing() })
        page.binding.root.tap()                  // paused: the feed stays on this page
        // logged in, and the next page of the feed loaded (loading more rebuilds the feed's list)
        assertTrue(host.waitUntil { !page.playerResource.player.playWhenReady && app.sessionStore.isLoggedIn() &&
            feed.videoFeedAdapter.itemCount > 4 })
        // An item count over 4 means a page past the first four videos has arrived, so the list
        // rebuild is over before any baseline is read.
        val id = page.videoData.id
        val like = page.binding.layoutVideoInteractions.positiveInteraction
        val dislike = page.binding.layoutVideoInteractions.negativeInteraction
        // Every expectation is relative to these baselines, so the test holds whatever counts the
        // backend already stored for this video.
        val likes = like.shown
        val sads = dislike.shown
        val serverLikes = server.getCount(id, "like")
        val serverSads = server.getCount(id, "sad")

        like.root.performClick()                 // like: +1, POST
        expect(like, id, "like", likes + 1, true, serverLikes + 1)
        // The like must also log an interaction_click event with type=positive for this video.
        assertTrue(events("interaction_click").any { "video_id=$id" in it.msg && "type=positive" in it.msg })
        like.root.performClick()                 // like again: removed, DELETE
        expect(like, id, "like", likes, false, serverLikes)

        dislike.root.performClick()              // dislike: +1, POST
        expect(dislike, id, "sad", sads + 1, true, serverSads + 1)
        like.root.performClick()                 // liking a disliked video clears the dislike
        expect(like, id, "like", likes + 1, true, serverLikes + 1)
        expect(dislike, id, "sad", sads, false, serverSads)
        dislike.root.performClick()              // and disliking a liked one clears the like
        expect(dislike, id, "sad", sads + 1, true, serverSads + 1)
        expect(like, id, "like", likes, false, serverLikes)

        // t lies 1 s after the current uptime, so these taps carry later times than the pausing
        // tap; the two taps 120 ms apart form a double tap.
        val t = SystemClock.uptimeMillis() + 1000
        page.binding.root.tap(t)                 // double tap: likes
        page.binding.root.tap(t + 120)
        expect(like, id, "like", likes + 1, true, serverLikes + 1)
        expect(dislike, id, "sad", sads, false, serverSads)
        // The second pair comes 1000 ms after the first, so it is a fresh double tap and not a
        // continuation of the first.
        page.binding.root.tap(t + 1000)          // a second double tap keeps the like
        page.binding.root.tap(t + 1120)
        // runFor lets the second double tap take effect first; otherwise expect could pass before
        // a wrongly removed like showed up.
        host.runFor(300)
        expect(like, id, "like", likes + 1, true, serverLikes + 1)
    }
}
