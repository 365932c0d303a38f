/*
 * Holds view helpers for the player UI. One helper routes window insets to a lambda and makes sure
 * insets get requested. The other shows a short-lived text popup anchored under a view.
 */
package app.player.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.insets.AttachInsetsRequester
import app.ui.insets.WindowInsetsApplier

/**
 * Hands each WindowInsets applied to this view to [block], and requests insets once the view is
 * attached to a window.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsets) -> Unit) {
    setOnApplyWindowInsetsListener(WindowInsetsApplier(block))
    // A detached view has no window to send insets from, so the request waits until the view is
    // attached.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(AttachInsetsRequester())
    }
}

/**
 * Shows [text] in a small popup below this view for three seconds.
 */
fun View.showTooltip(text: String) {
    val label = TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.DKGRAY)
        // This padding is in raw pixels, not dp.
        setPadding(24, 12, 24, 12)
    }
    val popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popup.showAsDropDown(this)
    postDelayed({ popup.dismiss() }, 3000L)
}
