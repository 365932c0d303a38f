/*
 * Keeps a stack of activity controllers, each paired with the request code it was started with, or
 * -1 when there is none, and moves it forward in steps. Each step sleeps and idles the main looper
 * for 25 ms, then takes up an activity the top one started. It then retires finishing ones,
 * handing results down, and draws the top window. start pushes an activity, and runFor and
 * waitUntil repeat step against the wall clock.
 */
package com.ixnenia.test

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/**
 * The host's part that Android would play, under Robolectric: the manifest's content providers, an activity stack
 * that follows what the activities start and finish (results handed back), the main looper run against real time,
 * and the display drawing the top activity (MotionLayout animations advance as they are drawn).
 */
class Host {
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Int>>()

    /**
     * Throws once the stack is empty, for example after every activity has finished.
     */
    val top: Activity get() = stack.last().first.get()

    init {
        val app = RuntimeEnvironment.getApplication()
        // No Google Play services on this device: binding to its advertising-id service fails, as Android answers
        // (Robolectric would accept the binding and connect no service to it, and the Facebook SDK would wait forever).
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        // setup runs create, start, postCreate, resume and visible, so the activity is shown when
        // start returns.
        val controller = Robolectric.buildActivity(type, intent).setup()
        stack.add(controller to -1)
        return controller.get()
    }

    /** Runs the host for [ms] of real time. */
    fun runFor(ms: Long) {
        // Runs whole steps, so it may overrun ms by part of a step.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) step()
    }

    /** Runs the host until [done] holds, at most [ms] of real time; returns whether it held. */
    fun waitUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            step()
        }
        // One last check after the deadline, so a condition met by the final step still counts.
        return done()
    }

    fun draw(): Bitmap {
        val root = top.window.decorView
        // A window not yet laid out has zero size, which createBitmap rejects, so coerceAtLeast(1)
        // gives it a 1x1 bitmap instead.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    private fun step() {
        Thread.sleep(STEP_MS)
        shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS)
        if (stack.isEmpty()) return
        val (controller, _) = stack.last()
        // Only the top activity's oldest pending start is taken, one per step.
        val started = shadowOf(controller.get()).nextStartedActivityForResult
        // an intent with no component is for another app (share targets, the browser): not ours to start
        if (started?.intent?.component != null) {
            if (!controller.get().isFinishing) controller.pause().stop()
            val type = Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java)
            println("== host starts ${type.name} ${started.intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""}")
            stack.add(Robolectric.buildActivity(type, started.intent).setup() to started.requestCode)
        }
        // Collected first because the loop removes entries from stack. The activity just pushed
        // above may already be among them.
        val finished = stack.filter { it.first.get().isFinishing }
        for ((done, requestCode) in finished) {
            val index = stack.indexOfFirst { it.first === done }
            val below = stack.getOrNull(index - 1)?.first
            done.pause().stop().destroy()
            stack.removeAt(index)
            // Only a finished top entry revives the one below. For [A, B] with B finishing, index
            // 1 equals the new size 1, so A gets any result and is restarted and resumed. A
            // finished entry lower down leaves the top alone.
            if (below != null && index == stack.size) {
                if (requestCode >= 0) {
                    val result = shadowOf(done.get())
                    shadowOf(below.get()).receiveResult(done.intent, result.resultCode, result.resultIntent)
                }
                below.restart().resume()
            }
        }
        if (stack.isNotEmpty()) draw()
    }

    private companion object {
        const val STEP_MS = 25L
    }
}
