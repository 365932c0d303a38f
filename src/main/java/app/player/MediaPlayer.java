package app.player;

import i.f.a.b.h1.p_2;
import i.f.a.b.w0;

/**
 * In ExoMediaPlayer, setVideoView is posted to the main thread, not run inline.
 */
public interface MediaPlayer {
    void prepare(p_2 mediaSource, boolean resetPosition, boolean resetState);

    void setVideoView(i.f.a.b.k1.g view);

    w0 getPlayer();
}
