// Stand-in for com.google.android.youtube.player.YouTubeThumbnailView (YouTube Android Player API, served
// by no registry): a plain FrameLayout. The thumbnails come from the YouTube host program, so its loader
// (i.f.a.f.a.g) draws nothing; it reports each requested video as loaded on the main thread. Only the members
// the app calls, under the names it uses (a: OnInitializedListener, b: the connection listener, f: the client).
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import i.f.a.f.a.YouTubeInitializationResult;
import i.f.a.f.a.g;
import i.f.a.f.a.h.b.a_5;
import i.f.a.f.a.h.s_2;

public class YouTubeThumbnailView extends FrameLayout {

    /** The client of the host program's thumbnail service, set by initialize. */
    public s_2 f;

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, a listener) {
        b thumbnailListener = new b(this, listener);
        f = a_5.a(getContext(), developerKey, thumbnailListener, thumbnailListener);
        f.c();
    }

    /** YouTubeThumbnailView.OnInitializedListener */
    public interface a {
        /** onInitializationFailure(view, result) */
        void a(YouTubeThumbnailView view, YouTubeInitializationResult result);

        /** onInitializationSuccess(view, loader) */
        void b(YouTubeThumbnailView view, g loader);
    }

    /** Listens to the client: once it is connected, hands a loader for the view to the listener. */
    public static final class b implements Runnable {
        private final YouTubeThumbnailView view;
        private final a listener;

        public b(YouTubeThumbnailView view, a listener) {
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.b(view, new Loader(view));
        }
    }

    private static final class Loader implements g {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final YouTubeThumbnailView view;
        private g.b listener;

        Loader(YouTubeThumbnailView view) {
            this.view = view;
        }

        @Override
        public void b(final String videoId) {
            handler.post(() -> {
                if (listener != null) {
                    listener.a(view, videoId);
                }
            });
        }

        @Override
        public void a(g.b listener) {
            this.listener = listener;
        }
    }
}
