/*
 * Provider that builds a new SharedPrefsSessionStore around the SharedPreferences taken from its
 * injected provider on each get call.
 */
package app.auth.session;

import android.content.SharedPreferences;

import javax.inject.Provider;

/** Constructs a [SessionStore] for dependency injection. */
public final class SessionStoreFactory implements Provider {

    public final Provider<SharedPreferences> preferencesProvider;

    @Override public Object get() {
        SharedPreferences preferences = this.preferencesProvider.get();
        // Each store keeps its own cached user, so stores made by separate get calls do not share
        // that cache.
        return new SharedPrefsSessionStore(preferences);
    }

    public SessionStoreFactory(
            Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }
}
