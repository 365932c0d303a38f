/*
 * Playback control contract whose implementers report to registered callbacks. PlayerEventListener
 * receives playing-state changes and ExoPlaybackException errors, while StateListener receives
 * integer state codes.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface PlaybackController {
    void addListener(PlayerEventListener listener);

    void pause();

    long getCurrentPosition();

    void restart();

    boolean isPlaying();

    void release();

    void stop();

    void play();

    void toggle();

    void setStateListener(StateListener listener);

    long getDuration();


        interface PlayerEventListener {
            void onPlayingChanged(boolean isPlaying);
            void onPlayerError(ExoPlaybackException error);
        }

        interface StateListener {
            void onStateChanged(int state);
        }
}
