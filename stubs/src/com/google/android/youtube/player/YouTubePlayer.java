/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API, served by no registry).
 * Only the members the app calls or implements; StandInPlayer is the plain player that lets the code run.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void release();

    void loadVideo(String videoId);

    void setShowFullscreenButton(boolean show);

    void setManageAudioFocus(boolean manage);

    void setPlayerStyle(PlayerStyle style);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    int getCurrentTimeMillis();

    int getDurationMillis();

    /** The view that hands out the player (YouTubePlayerView). */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * The real enum also has DEFAULT and CHROMELESS.
     */
    enum PlayerStyle {
        MINIMAL
    }

    /**
     * Empty here, while the real enum lists the player's error reasons.
     */
    enum ErrorReason {
    }
}
