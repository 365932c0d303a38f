/*
 * PlayerProvider that holds two ExoMediaPlayer instances, both created eagerly from the same
 * Context. A foreground request always gets the secondary player and a background request always
 * gets the primary, whatever lifecycle owner is passed. releaseAll releases both ExoPlayers, after
 * which neither can play again.
 */
package app.player;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class DualPlayerProvider implements PlayerProvider {
    public final Context context;
    public final ExoMediaPlayer primaryPlayer;
    public final ExoMediaPlayer secondaryPlayer;

    public DualPlayerProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.primaryPlayer = new ExoMediaPlayer(context);
        this.secondaryPlayer = new ExoMediaPlayer(this.context);

    }

    @Override
    public  MediaPlayer getForegroundPlayer(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // The owner is only null-checked, and the same instance comes back on every call, so all
        // foreground callers share one player.
        return this.secondaryPlayer;
    }

    @Override
    public  MediaPlayer getBackgroundPlayer(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        return this.primaryPlayer;
    }

    @Override
    public  void releaseAll() {
        this.primaryPlayer.release();
        this.secondaryPlayer.release();
    }
}
