/*
 * Reacts to a LiveData-style emission by updating the host fragment's feed: kind 0 casts the value
 * to VideoFeedData, resets the view state, shows the content view, puts the videos into the
 * fragment's adapter and tells the fragment's listener. Kind 1 resets the view state and shows the
 * error view instead. Both branches cast host to VideoFeedFragment, so it must be one.
 */
package app.feed.ui;

import android.view.View;

import kotlinx.coroutines.Job;

import app.feed.model.VideoData;
import app.feed.model.VideoFeedData;
import app.util.ViewUtils;

import java.util.List;
import timber.log.Timber;
import java.util.concurrent.CancellationException;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;


public final class VideoListObserver<T> implements Observer<T> {

    public final int kind;

    /**
     * Kind picks the branch in onChanged; it is fixed per instance.
     */
    public VideoListObserver(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void onChanged(final T value) {
        // 0: videos were loaded, 1: loading failed
        switch (kind) {
            case 0:
                VideoFeedData data = (VideoFeedData) value;
                ((VideoFeedFragment)host).resetViewState();
                ViewUtils.show(new View[]{ ((VideoFeedFragment)host).contentView });
                VideoFeedFragment.FeedAdapter adapter = ((VideoFeedFragment)host).getVideoFeedAdapter();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((VideoFeedFragment)host);
                List<VideoData> newVideos = data.videos;
                Job updateJob = adapter.getUpdateJob();
                if (updateJob != null) {
                    // Cancelling the pending update first means an older list cannot be applied
                    // after this newer one.
                    updateJob.cancel((CancellationException) null);
                }
                // The first batch is shown at once; later ones are applied in a coroutine
                if (adapter.videos.isEmpty()) {
                    Timber.d("initial videos");
                    adapter.videos = newVideos;
                    adapter.notifyDataSetChanged();
                } else {
                    // The returned job is kept on the adapter so the next emission can cancel it
                    // at the step above.
                    adapter.setUpdateJob(SetVideosContinuation.launchSetVideos(adapter, scope, newVideos));
                }
                VideoFeedFragment.VideoFeedListener videoListener = ((VideoFeedFragment)host).listener;
                if (videoListener != null) {
                    // The listener gets the same list given to the adapter, whichever path applied
                    // it.
                    videoListener.onVideosUpdated(data.videos);
                }
                break;
            case 1:
                ((VideoFeedFragment)host).resetViewState();
                ViewUtils.show(((VideoFeedFragment)host).errorView, true);
                break;
            default:
                // Throwing null raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }
    }
}
