// Part of the stand-in for the YouTube Android Player API (served by no registry). The real player is drawn
// by the YouTube host program, which is not here; this plain player shows nothing. It "plays" each loaded
// video for CLIP_LENGTH_MS by the clock: it reports load and start, lets callers poll the time as it
// advances, and reports the end, so the code around it runs as it would with the host program.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Every loaded video runs for CLIP_LENGTH_MS whatever its real length, and the style,
 * fullscreen-button and audio-focus setters have empty bodies, unlike the real player, which
 * applies them.
 */
final class StandInPlayer implements YouTubePlayer {

    /** The length of every video played by this stand-in. */
    static final int CLIP_LENGTH_MS = 20_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackEventListener playbackEventListener;
    private PlayerStateChangeListener playerStateChangeListener;
    private boolean loaded;
    private long startedAt = -1L;
    private int position;

    @Override
    public void release() {
        startedAt = -1L;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void loadVideo(final String videoId) {
        handler.removeCallbacksAndMessages(null);
        startedAt = -1L;
        position = 0;
        loaded = false;
        handler.post(() -> {
            if (playerStateChangeListener != null) {
                playerStateChangeListener.onLoading();
            }
            loaded = true;
            if (playerStateChangeListener != null) {
                playerStateChangeListener.onLoaded(videoId);
            }
            startedAt = SystemClock.elapsedRealtime();
            if (playerStateChangeListener != null) {
                playerStateChangeListener.onVideoStarted();
            }
            if (playbackEventListener != null) {
                playbackEventListener.onPlaying();
            }
            handler.postDelayed(this::end, CLIP_LENGTH_MS);
        });
    }

    private void end() {
        startedAt = -1L;
        position = CLIP_LENGTH_MS;
        if (playbackEventListener != null) {
            playbackEventListener.onStopped();
        }
        if (playerStateChangeListener != null) {
            playerStateChangeListener.onVideoEnded();
        }
    }

    @Override
    public void setShowFullscreenButton(boolean show) {
    }

    @Override
    public void setManageAudioFocus(boolean manage) {
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackEventListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        playerStateChangeListener = listener;
    }

    @Override
    public int getCurrentTimeMillis() {
        if (startedAt < 0) {
            return position;
        }
        return (int) Math.min(CLIP_LENGTH_MS, SystemClock.elapsedRealtime() - startedAt);
    }

    /** 0 until the video is loaded, as with the real player. */
    @Override
    public int getDurationMillis() {
        return loaded ? CLIP_LENGTH_MS : 0;
    }
}
