/*
 * Tests sharing a feed video. A share button opens ShareVideoDialogFragment, which downloads the
 * video's MP4 from the backend, offers it through the app's FileProvider and starts a send intent
 * to the target app or the system chooser. Along the way the backend's share count rises and a
 * video_share event is logged. ShareAppDialogFragment sends the app's APK together with the video.
 * Tests poll with idleUntil and read started intents from the shadow application, and a rule
 * clears FileProvider's cached roots before each test.
 */
package app.sharevideo

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import app.feed.model.ShareTarget
import app.feed.model.VideoData
import app.feed.ui.VideoFeedFragment
import app.player.events
import app.player.openFeed
import app.player.playing
import com.ixnenia.test.AppTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

class ShareVideoTest : AppTest() {

    /**
     * host.waitUntil without following started activities: a share starts another app's activity (WhatsApp, the
     * chooser), which Host would try to build as a class of this app.
     */
    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
        // The deadline is in wall-clock time; each round checks, sleeps and idles, and one last
        // check runs after the deadline.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            // The real sleep gives threads other than the main looper time to run; the idle then
            // advances the looper by the same 25 ms.
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.MILLISECONDS)
        }
        return done()
    }

    private fun installWhatsApp() {
        val activity = ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")
        shadowOf(app.packageManager).run {
            addActivityIfNotPresent(activity)
            addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("video/*")
            })
        }
    }

    /**
     * FileProvider keeps its roots in a static map made when it is first attached in this JVM: the files folders of
     * an earlier test. A fresh process (what Android gives each start) has none: forgotten before the host starts.
     */
    @get:Rule
    val freshFileProvider = object : ExternalResource() {
        // Reaches the private static sCache by reflection and empties it, so FileProvider builds
        // its roots afresh for this test's files folders.
        override fun before() =
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The first page of [feed] once it plays with the user logged in (so that shares reach the server). */
    private fun playingPage(feed: VideoFeedFragment) = feed.getVideoFragment(0)!!.also { page ->
        assertTrue(host.waitUntil { app.sessionStore.isLoggedIn() && page.playing() })
    }

    /** The next activity that the app starts (the share), once it comes. */
    private fun nextShare(): Intent {
        var shared: Intent? = null
        // nextStartedActivity hands out each started intent once; the loop stops as soon as one
        // arrives and keeps it in shared.
        assertTrue("shared", idleUntil { shadowOf(app).nextStartedActivity?.also { shared = it } != null })
        return shared!!
    }

    /**
     * The exact bytes the backend serves for this video, read from the stub data, which the shared
     * files are compared against.
     */
    private fun served(video: VideoData) = File("stubs/server/data/media/${video.id}/video.mp4").readBytes()

    @Test
    fun whatsAppShareFromAFeedPageDownloadsTheVideoAndSharesIt() {
        installWhatsApp()
        val feed = openFeed()
        val page = playingPage(feed)
        val video = page.videoData
        val shares = server.getCount(video.id, "ws")

        page.binding.layoutVideoInteractions.shareWhatsapp.root.performClick()
        // Checked right after the click: playback pauses before the download starts.
        assertFalse("paused for the share", page.playerResource.player.playWhenReady)
        val manager = feed.parentFragmentManager
        // Running pending transactions makes the dialog shown by the click findable by its tag.
        manager.executePendingTransactions()
        val dialog = manager.findFragmentByTag(ShareVideoDialogFragment.TAG) as ShareVideoDialogFragment
        val intent = nextShare()
        // By the time the share intent is started, the progress bar reads 10000.
        assertEquals(10000, dialog.binding.progressBar.progress)
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("video/mp4", intent.type)
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(video.title))
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.ixnenia.news.provider", uri.authority)
        // The size the provider reports for the content URI must equal the length of the served
        // MP4.
        val size = app.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        assertEquals(served(video).size.toLong(), size)
        // The shared file sits in the app's external Movies folder under shared_videos, named by
        // the URI's last segment.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "shared_videos/${uri.lastPathSegment}")
        assertArrayEquals("the shared file is the downloaded MP4", served(video), file.readBytes())
        // The dialog must be gone and the backend's "ws" count up by exactly one.
        assertTrue(idleUntil { !dialog.isAdded && server.getCount(video.id, "ws") == shares + 1 })
        // The event carries the video id, type=whatsapp, source=feed and result=unknown.
        assertTrue(events("video_share").any {
            "video_id=${video.id}" in it.msg && "type=whatsapp" in it.msg && "source=feed" in it.msg && "result=unknown" in it.msg
        })
    }

    @Test
    fun facebookShareWithoutTheFacebookAppFallsBackToTheChooser() {
        // No Facebook app is registered in this test, so the share has to go through the chooser.
        val page = playingPage(openFeed())
        val video = page.videoData
        val shares = server.getCount(video.id, "fb")
        page.binding.layoutVideoInteractions.shareFacebook.root.performClick()
        val shared = nextShare()
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the stream URI is
        // read from that inner intent.
        val send = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals("the shared file is the downloaded MP4", served(video),
            File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "shared_videos/${uri.lastPathSegment}").readBytes())
        // The backend's "fb" count rises by one even though the share went through the chooser.
        assertTrue(idleUntil { server.getCount(video.id, "fb") == shares + 1 })
    }

    @Test
    fun failedDownloadShowsAnErrorAndCancelSharesNothing() {
        val feed = openFeed()
        val video = feed.getVideoFragment(0)!!.videoData
        val manager = feed.parentFragmentManager
        // a video whose MP4 the backend does not have (404)
        val missing = VideoData(video.id, video.title, video.description, video.link, video.sourceLink,
            video.downloadLink.replace("video.mp4", "missing.mp4"), video.categoryId, video.categoryTitle, video.uploadedAt,
            video.interactions, video.tags, video.relatedVideos, video.recordedInteractions)
        // The dialog is shown directly rather than through a page button, so it gets the altered
        // VideoData whose download link points at missing.mp4.
        val failing = ShareVideoDialogFragment.newInstance(missing, 0, ShareTarget.WhatsApp, "feed")
        failing.show(manager, ShareVideoDialogFragment.TAG)
        // A failed download shows the "Please try again." toast, after which the dialog closes and
        // logs result=failure.
        assertTrue("error toast", idleUntil { ShadowToast.getTextOfLatestToast() == "Please try again." })
        assertTrue(idleUntil { !failing.isAdded })
        assertTrue(events("video_share").any { "video_id=${video.id}" in it.msg && "result=failure" in it.msg })

        val cancelled = ShareVideoDialogFragment.newInstance(video, 0, ShareTarget.Facebook, "detail")
        cancelled.show(manager, ShareVideoDialogFragment.TAG)
        manager.executePendingTransactions()
        // Cancelling the dialog is the same path as the user backing out of it.
        cancelled.dialog!!.cancel()
        assertTrue(idleUntil { !cancelled.isAdded })
        // Because the condition is never true, this just runs the looper for 1 s, so a share
        // started late would still be caught by the checks below.
        idleUntil(1_000) { false }
        assertTrue(events("video_share").any { "type=facebook" in it.msg && "result=cancel" in it.msg })
        // nextStartedActivity returning null means neither dialog started any activity.
        assertNull("nothing shared", shadowOf(app).nextStartedActivity)
    }

    @Test
    fun shareAppDialogSharesTheAppWithTheVideo() {
        val feed = openFeed()
        val video = feed.getVideoFragment(0)!!.videoData
        // The arguments are filled by hand under the keys the dialog reads.
        val dialog = ShareAppDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_VIDEO_DATA", video)
                putSerializable("KEY_SHARE_PLATFORM", ShareTarget.WhatsApp)
                putString("KEY_SOURCE", "feed")
                putInt("KEY_VIDEO_RANK", 0)
            }
        }
        dialog.show(feed.parentFragmentManager, "share_app")
        val shared = nextShare()
        // no WhatsApp here: through the system chooser
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        val send = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // The destructuring takes the first two URIs of the stream list: the APK first, then the
        // video.
        val (appFile, videoFile) = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(appFile.toString(), appFile.authority == "com.ixnenia.news.provider" && appFile.path!!.endsWith(".apk"))
        // The size the provider reports for the APK must equal the installed APK's source file.
        assertEquals(File(app.applicationInfo.sourceDir).length(),
            app.contentResolver.query(appFile, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) })
        // In this flow the video is stored in a different folder under Movies than shared_videos.
        assertArrayEquals("the video is the downloaded MP4", served(video),
            File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "brightloop/${videoFile.lastPathSegment}").readBytes())
        assertTrue(idleUntil { !dialog.isAdded })
        // An app_share event with the video id and result=unknown is logged.
        assertTrue(events("app_share").any { "video_id=${video.id}" in it.msg && "result=unknown" in it.msg })
    }
}
