/*
 * Dagger provider that opens the "auth" SharedPreferences from the injected Context on each get()
 * call, after confirming the holder's Companion exists and the context is non-null.
 */
package app.login.prefs;

import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;



public final class AuthPreferencesProvider implements Provider {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        if (AuthPreferencesHolder.Companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // The "auth" file is private: only this app can read it.
        SharedPreferences preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…FS, Context.MODE_PRIVATE)");
        // Dagger's Preconditions throws NullPointerException with this message if the platform
        // returns null, since the binding is declared non-null.
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public AuthPreferencesProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
