/*
 * One-shot attach listener: on attaching to a window it removes itself and requests insets for the
 * view; detaching does nothing.
 */
package app.ui.insets;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AttachInsetsRequester implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        v.removeOnAttachStateChangeListener(this);
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
