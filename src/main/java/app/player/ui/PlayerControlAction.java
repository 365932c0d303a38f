/*
 * Runs one of two no-argument actions on a VideoFragment, chosen by kind, and returns Unit so it
 * can be passed where a Kotlin Function0 is expected. TOGGLE_PLAYBACK either restarts an idle
 * player or toggles playback through the fragment's PlaybackController. LIKE clicks the positive
 * interaction button, but only while its icon is not selected.
 */
package app.player.ui;

import android.widget.ImageView;

import app.player.MediaPlayer;
import app.player.PlaybackController;

import com.google.android.exoplayer2.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerControlAction extends Lambda<Object> implements Function0<Object> {

    public final int kind;

    /** The kinds DoubleTapTouchListener is given: LIKE for a double tap, TOGGLE_PLAYBACK for a single tap. */
    public static final class Kind {
        public static final int LIKE = 1;
        public static final int TOGGLE_PLAYBACK = 0;
    }

    public PlayerControlAction(int kind, final Object owner) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public final Object invoke() {
        // 0: playback control, 1: select the interaction button
        switch (kind) {
            case Kind.TOGGLE_PLAYBACK:
                MediaPlayer mediaPlayer = ((VideoFragment)owner).playerResource;
                // When getPlaybackState() reports STATE_IDLE the player is retried; any other value toggles it
                // instead.
                if (mediaPlayer.getPlayer().getPlaybackState() == Player.STATE_IDLE) {
                    mediaPlayer.getPlayer().retry();
                    return Unit.INSTANCE;
                } else {
                    PlaybackController playerController = ((VideoFragment)owner).playerController;
                    playerController.toggle();
                    return Unit.INSTANCE;
                }
            case Kind.LIKE:
                ImageView likeIcon = ((VideoFragment)owner).getBinding().interactionsBinding.positiveButton.iconView;
                // Skipping a selected icon means a repeated double tap never undoes a like.
                if (!likeIcon.isSelected()) {
                    VideoFragment videoFragment = ((VideoFragment)owner);
                    videoFragment.onInteractionClicked(likeIcon);
                }
                return Unit.INSTANCE;
            default:
                // Other kinds raise a NullPointerException.
                throw null;
        }
    }
}
