// Stand-in for com.google.android.youtube.player.YouTubeThumbnailView (YouTube Android Player API, served
// by no registry): a plain FrameLayout. The thumbnails come from the YouTube host program, so its loader
// draws nothing; it reports each requested video as loaded on the main thread.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubeThumbnailView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The host program is not here, so connecting always succeeds: the listener gets a loader on the main thread. */
    public void initialize(String developerKey, OnInitializedListener listener) {
        handler.post(() -> listener.onInitializationSuccess(this, new Loader()));
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    private final class Loader implements YouTubeThumbnailLoader {
        private OnThumbnailLoadedListener listener;

        @Override
        public void setVideo(final String videoId) {
            // The listener hears of a load although no image is set, whereas the real loader puts
            // the thumbnail on the view first.
            handler.post(() -> {
                if (listener != null) {
                    listener.onThumbnailLoaded(YouTubeThumbnailView.this, videoId);
                }
            });
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
        }
    }
}
