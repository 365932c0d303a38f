/*
 * Pairs one SimpleExoPlayer with the PlayerView it was last attached to.
 * ExoMediaPlayer.setVideoView reads that view and replaces it.
 */
package app.player;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewBinder {
    public final SimpleExoPlayer player;
    /**
     * Null until the first attach. The reference is weak, so a destroyed view can be collected and
     * then reads as null.
     */
    public WeakReference<PlayerView> attachedView;

    public PlayerViewBinder(SimpleExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
    }
}
