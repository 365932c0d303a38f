/*
 * Click listener that forwards any click to the host fragment's navigateBackListener. The listener
 * is read at click time, so one set after construction is still used.
 */
package app.news.detail;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final NewsDetailFragment host;

    public ActionClickListener(NewsDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // With no back listener set, the click does nothing.
        NewsDetailFragment.NavigateBackListener navigateBackListener = this.host.navigateBackListener;
        if (navigateBackListener != null) {
            navigateBackListener.onNavigateBack();
        }
    }
}
