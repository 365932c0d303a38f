/*
 * Stand-in for i.f.a.f.a.YouTubePlayer, the R8-shortened package of com.google.android.youtube.player.YouTubePlayer
 * (YouTube Android Player API, served by no registry). The app also names it i.f.a.f.a.d (d.kt). Only the members
 * the app calls or implements; com.google.android.youtube.player.StandInPlayer is the plain player that lets the
 * code run.
 */
package i.f.a.f.a;

public interface YouTubePlayer {

    /** release() */
    void a();

    /** loadVideo(videoId) */
    void b(String videoId);

    /** setShowFullscreenButton(show) */
    void c(boolean show);

    /** setPlaybackEventListener(listener) */
    void d(PlaybackEventListener listener);

    /** setManageAudioFocus(manage) */
    void e(boolean manage);

    /** setPlayerStateChangeListener(listener) */
    void g(PlayerStateChangeListener listener);

    /** getCurrentTimeMillis() */
    int h();

    /** getDurationMillis() */
    int i();

    void setPlayerStyle(PlayerStyle style);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /** The view that hands out the player (YouTubePlayerView). */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        /** onPlaying() */
        void b();

        /** onPaused() */
        void d();

        /** onStopped() */
        void a();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        /** onLoading() */
        void c();

        void onLoaded(String videoId);

        /** onAdStarted() */
        void b();

        /** onVideoStarted() */
        void f();

        /** onVideoEnded() */
        void a();

        void onError(ErrorReason reason);
    }

    enum PlayerStyle {
        MINIMAL
    }

    enum ErrorReason {
    }
}
