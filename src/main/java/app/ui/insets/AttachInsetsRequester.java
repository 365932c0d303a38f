package app.ui.insets;

import android.view.View;

import o.s.c.Intrinsics;

public final class AttachInsetsRequester implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.e(v, "v");
        // Removing itself first means insets are requested on the first attach only.
        v.removeOnAttachStateChangeListener(this);
        // Requested after attach, when the view has a window for the insets to be dispatched from.
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.e(v, "v");
    }
}
