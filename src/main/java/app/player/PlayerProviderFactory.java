/*
 * Injection provider that creates a new DualPlayerProvider on each get call, using the Context
 * from contextProvider. Each call therefore builds two new ExoMediaPlayers.
 */
package app.player;

import android.content.Context;

import javax.inject.Provider;

public final class PlayerProviderFactory implements Provider {
    public final Provider<? extends Context> contextProvider;

    public PlayerProviderFactory(Provider<? extends Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new DualPlayerProvider(context);
    }
}
