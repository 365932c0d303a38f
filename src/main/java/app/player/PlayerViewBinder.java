package app.player;

import i.f.a.b.w0;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewBinder {
    public final w0 player;
    /**
     * Weak so a detached view can be collected; null until setVideoView first runs.
     */
    public WeakReference<i.f.a.b.k1.g> attachedView;

    public PlayerViewBinder(w0 player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
    }
}
