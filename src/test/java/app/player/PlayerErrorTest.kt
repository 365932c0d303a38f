/*
 * Tests the page overlays against a backend whose first video has no HLS playlist. Before the
 * class runs, the companion copies the stub backend data into a temporary folder, deletes v1001's
 * index.m3u8, starts a BackendServer on that copy and points api.base.url at it. The test clears
 * the feed cache so v1001 comes first and expects its error overlay. It then moves to page 1,
 * which must play with its countdown ring shrinking and no error shown.
 */
package app.player

import android.view.View
import backend.BackendServer
import com.ixnenia.test.AppTest
import org.junit.AfterClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.io.File
import java.nio.file.Files

/** The rules of the page's overlays: the countdown ring follows the position, an unplayable link shows the error. */
class PlayerErrorTest : AppTest() {

    @Test
    fun ringFollowsThePositionAndAnUnplayableLinkShowsTheError() {
        runBlocking { app.feedRepository.clearCache() } // no history left by other classes: v1001 comes first
        val feed = openFeed()
        val broken = feed.getVideoFragment(0)!!
        // The id is checked first, so the error overlay below is known to belong to the video
        // whose playlist was deleted.
        assertEquals("v1001", broken.videoData.id) // its playlist is missing on this backend
        assertTrue("error overlay", host.waitUntil { broken.binding.errorGroup.visibility == View.VISIBLE })
        assertTrue(broken.binding.btnPlay.visibility != View.VISIBLE)

        feed.binding.videoFeedPager.currentItem = 1
        val page = feed.getVideoFragment(1)!!
        assertTrue(host.waitUntil { page.playing() && page.playerResource.player.currentPosition > 500 })
        val ring = page.binding.timerView
        val sweep = ring.sweepAngle
        // The sweep must drop by more than 30 from the value read once playback was past 500 ms.
        assertTrue("ring shrinks as playback advances", host.waitUntil { ring.sweepAngle < sweep - 30 })
        assertTrue(page.binding.errorGroup.visibility != View.VISIBLE)
    }

    companion object {
        private lateinit var backend: BackendServer

        /** Runs after AppTest's: the app of this class talks to a backend whose first video has no playlist. */
        @JvmStatic
        @BeforeClass
        fun startBackendWithoutAPlaylist() {
            val data = Files.createTempDirectory("backend").toFile()
            File("stubs/server/data").copyRecursively(data)
            File(data, "media/v1001/index.m3u8").delete()
            // The address is read back from backend.baseUrl rather than fixed, and is handed to
            // the app through the system property on the next line.
            backend = BackendServer(0, data).start()
            System.setProperty("api.base.url", backend.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackendWithoutAPlaylist() {
            // Stops the server started for this class only; the copied data folder stays on disk.
            backend.stop()
        }
    }
}
