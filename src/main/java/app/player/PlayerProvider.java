/*
 * Supplies a foreground and a background MediaPlayer for a lifecycle owner, and releases every
 * player it holds.
 */
package app.player;

import androidx.lifecycle.LifecycleOwner;

public interface PlayerProvider {
    MediaPlayer getForegroundPlayer(LifecycleOwner lifecycleOwner);

    MediaPlayer getBackgroundPlayer(LifecycleOwner lifecycleOwner);

    void releaseAll();
}
