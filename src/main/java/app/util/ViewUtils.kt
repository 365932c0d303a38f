/*
 * Provides visibility helpers with optional fades, vararg forms without animation, a text setter,
 * and a dp-to-pixel conversion that truncates: 10 dp at density 2.625 is 26.25 pixels, which gives
 * 26.
 */
@file:JvmName("ViewUtils")

package app.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.ui.insets.HideViewRunnable

/** Makes the view VISIBLE, fading it in when [animate] is set. */
@JvmOverloads
fun View.show(animate: Boolean = false, duration: Long = 300L) {
    // Cancelling first stops an earlier fade-out, whose end action would otherwise still run and
    // undo this show.
    animate().cancel()
    if (animate && visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).start()
    } else {
        // This also resets any alpha that a cancelled fade left below 1.
        alpha = 1f
        visibility = View.VISIBLE
    }
}

/** Makes the view GONE, fading it out first when [animate] is set. */
@JvmOverloads
fun View.hide(animate: Boolean = false, duration: Long = 300L) {
    animate().cancel()
    if (animate && visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(duration).withEndAction(HideViewRunnable(this)).start()
    } else {
        // When the view is not visible or no fade is wanted, it is hidden at once, so an INVISIBLE
        // view also becomes GONE.
        visibility = View.GONE
    }
}

/**
 * The vararg forms always use the defaults, so nothing fades.
 */
fun show(vararg views: View) {
    views.forEach { it.show() }
}

fun hide(vararg views: View) {
    views.forEach { it.hide() }
}

/** This value in dp, converted to pixels. */
fun Int.dp(resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics).toInt()

fun bindText(view: TextView, text: CharSequence?) {
    view.text = text
}
