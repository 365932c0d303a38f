/*
 * Abstraction over one player instance. It prepares the player with a media source, attaches it to
 * a PlayerView and exposes the underlying SimpleExoPlayer.
 */
package app.player;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

public interface MediaPlayer {
    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);

    void setVideoView(PlayerView view);

    SimpleExoPlayer getPlayer();
}
