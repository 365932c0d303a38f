package app.login.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import i.f.a.d.h.i.x9;
import o.s.c.h_2;



public final class AuthPreferencesProvider implements n.a.a {
    public final n.a.a<Context> contextProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        // Throws a NullPointerException if Companion is unset.
        if (AuthPreferencesHolder.Companion == null) {
            throw null;
        }
        h_2.e(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so the "auth" file can be read only by this app.
        SharedPreferences preferences = context.getSharedPreferences("auth", 0);
        h_2.d(preferences, "context.getSharedPrefere…FS, Context.MODE_PRIVATE)");
        x9.V(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    public AuthPreferencesProvider(n.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
