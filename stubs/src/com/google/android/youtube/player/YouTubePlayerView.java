// Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API, served by
// no registry): a plain FrameLayout whose initialize, through the member h the app also calls directly, hands
// a StandInPlayer to the listener on the main thread.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import i.f.a.f.a.YouTubePlayer;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    /** The part that connects a player view to the host program's player service. */
    public final Host h = new Host();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        h.b(this, developerKey, listener);
    }

    public static final class Host {
        private Host() {
        }

        /** Initializes the player of view: the listener gets a new StandInPlayer on the main thread. */
        public void b(final YouTubePlayerView view, String developerKey,
                final YouTubePlayer.OnInitializedListener listener) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationSuccess(view, new StandInPlayer(), false));
        }
    }
}
