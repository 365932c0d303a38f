package app.news.detail;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final NewsDetailFragment host;

    public ActionClickListener(NewsDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        // With no retry listener set, the click does nothing.
        NewsDetailFragment.ErrorRetryListener retryListener = this.host.retryListener;
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }
}
