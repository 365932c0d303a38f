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

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, final OnInitializedListener listener) {
        final Loader loader = new Loader(this);
        loader.handler.post(() -> listener.onInitializationSuccess(this, loader));
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    private static final class Loader implements YouTubeThumbnailLoader {
        final Handler handler = new Handler(Looper.getMainLooper());
        private final YouTubeThumbnailView view;
        private OnThumbnailLoadedListener listener;

        Loader(YouTubeThumbnailView view) {
            this.view = view;
        }

        @Override
        public void setVideo(final String videoId) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onThumbnailLoaded(view, videoId);
                }
            });
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
        }
    }
}
