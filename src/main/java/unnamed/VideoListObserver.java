package unnamed;

import android.view.View;

import h.a.n1;

import app.feed.model.Video;
import app.feed.model.VideoFeedData;
import app.feed.ui.SetVideosContinuation;
import app.feed.ui.VideoFeedFragment;
import i.f.a.d.h.i.x9;

import java.util.List;

import k.q.c0;
import k.q.n_2;
import k.q.t_2;

import t.a.a;

public final class VideoListObserver<T> implements c0<T> {

    public final int kind;

    /**
     * host must be a VideoFeedFragment for both kinds, or every call fails with
     * ClassCastException.
     */
    public VideoListObserver(final int kind, final Object host) {
        this.kind = kind;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void a(final T t) {
        // 0: videos were loaded, 1: loading failed
        switch (kind) {
            case 0:
                // The value must be VideoFeedData when kind is 0 and an Exception when kind is 1.
                VideoFeedData data = (VideoFeedData) t;
                ((VideoFeedFragment)host).resetViewState();
                j.a.a.a.a.M0(new View[]{ ((VideoFeedFragment)host).contentView });
                VideoFeedFragment.VideoFeedAdapter adapter = ((VideoFeedFragment)host).getVideoFeedAdapter();
                n_2 scope = t_2.a((VideoFeedFragment)host);
                List<Video> newVideos = data.videos;
                n1 updateJob = adapter.updateJob;
                if (updateJob != null) {
                    updateJob.b(null);
                }
                // The first batch is shown at once; later ones are applied in a coroutine
                if (adapter.videos.isEmpty()) {
                    a.d("initial videos", new Object[0]);
                    adapter.videos = newVideos;
                    adapter.a_5.b();
                } else {
                    // The job is stored so the next batch can reach it through updateJob before
                    // starting its own.
                    adapter.updateJob = x9.m1(scope, null, null, new SetVideosContinuation(adapter, newVideos, null), 3, null);
                }
                VideoFeedFragment.VideoListener videoListener = ((VideoFeedFragment)host).listener;
                if (videoListener != null) {
                    // The listener gets the new list right away, so with a running update job it
                    // may see videos the adapter does not hold yet.
                    videoListener.onVideosUpdated(data.videos);
                }
                break;
            case 1:
                Exception exception = (Exception) t;
                ((VideoFeedFragment)host).resetViewState();
                j.a.a.a.a.N0(((VideoFeedFragment)host).errorView, true, 0L, 2);
                break;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
