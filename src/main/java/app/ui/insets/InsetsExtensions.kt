@file:JvmName("InsetsExtensions")

package app.ui.insets

import android.view.View
import android.view.WindowInsets

/**
 * Calls [handler] with each window insets dispatch to this view, and asks for a dispatch now, or on
 * attach when the view has no window yet.
 */
fun View.doOnApplyWindowInsets(handler: (View, WindowInsets) -> Unit) {
    setOnApplyWindowInsetsListener(WindowInsetsApplier(handler))
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(AttachInsetsRequester())
    }
}
