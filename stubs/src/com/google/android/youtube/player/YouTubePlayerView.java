// Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API, served by
// no registry): a plain FrameLayout whose initialize hands a StandInPlayer to the listener on the main thread.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The developer key is ignored and initialization never fails, unlike the real view.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationSuccess(this, new StandInPlayer(), false));
    }
}
