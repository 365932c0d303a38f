/*
 * Click listener that calls loadVideoFromArguments on its VideoFeedFragment for any clicked view.
 * The view argument is not read.
 */
package app.feed.ui;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final VideoFeedFragment owner;

    public ClickForwarder(VideoFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.loadVideoFromArguments();
    }
}
