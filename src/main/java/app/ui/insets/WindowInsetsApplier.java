/*
 * Insets listener that passes each view and its insets to a two-argument handler, then returns the
 * insets as received.
 */
package app.ui.insets;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Forwards applied window insets to the given handler. */
public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {

    public WindowInsetsApplier(Function2 insetsHandler) {
        this.insetsHandler = insetsHandler;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, final WindowInsets insets) {
        Intrinsics.checkNotNullExpressionValue(v, "v");
        Intrinsics.checkNotNullExpressionValue(insets, "insets");
        insetsHandler.invoke(v, insets);
        // The handler's return value is ignored, so it cannot change the insets that are returned.
        return insets;
    }

    public final Function2 insetsHandler;
}
