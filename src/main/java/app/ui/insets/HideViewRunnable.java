/*
 * Runnable that sets the given view to GONE, so it takes no layout space, when run.
 */
package app.ui.insets;

import android.view.View;

public final class HideViewRunnable implements Runnable {

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }

    public final View view;
}
