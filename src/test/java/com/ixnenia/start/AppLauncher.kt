/*
 * Runs the app once for a person to look at rather than to check anything. start builds the launch
 * intent from system properties, hands it to Host and runs the looper. It then prints the top
 * activity and its visible texts and writes its window to a PNG. startBackend and stopBackend
 * bracket the run with a local server only when no URL was given.
 */
package com.ixnenia.start

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.ixnenia.splash.ui.SplashActivity
import com.ixnenia.test.Host
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The start: does the host's part and no more. Android starts the app through its manifest; here Robolectric is the
 * host. Starts the backend stand-in on 127.0.0.1 (unless -Dapi.base.url is given), lets Robolectric create the
 * Application, sets up the manifest's content providers, starts the launcher activity (optional -Dlink=URL deep link
 * or -Dvideo_id=ID push extra), follows the activities it starts, lets the main looper run for -Dseconds of real time,
 * and prints what the screen shows (activity, visible texts, log lines) and saves a PNG of it (-Dpng, default
 * target/screen.png). Not a test: surefire runs it only when named (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        ShadowLog.stream = System.out
        val host = Host()
        val intent = Intent(Intent.ACTION_MAIN)
        // A link makes the launch ACTION_VIEW with that URI, and video_id is added to either kind
        // of launch.
        System.getProperty("link")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        System.getProperty("video_id")?.let { intent.putExtra("video_id", it) }
        host.start(SplashActivity::class.java, intent)
        // seconds defaults to 8, giving 8000 ms, and -Dseconds=3 gives 3000. A value that is not a
        // whole number makes toLong throw.
        host.runFor((System.getProperty("seconds") ?: "8").toLong() * 1000)
        println("== screen: ${host.top.javaClass.name}")
        texts(host.top.window.decorView).forEach { println("   text: $it") }
        val png = File(System.getProperty("png") ?: "target/screen.png")
        png.outputStream().use { host.draw().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${png.absolutePath}")
    }

    /**
     * Walks the views depth first in child order. A view that is not shown drops its whole
     * subtree, and blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    companion object {
        private var server: BackendServer? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // With a URL given, server stays null, so stopBackend has nothing to stop.
            if (System.getProperty("api.base.url") != null) return
            server = BackendServer(0, File("stubs/server/data")).start()
            System.setProperty("api.base.url", server!!.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server?.stop()
        }
    }
}
