/*
 * Abstract type whose only member is a static Companion created at class load, which
 * AuthPreferencesProvider checks.
 */
package app.login.prefs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthPreferencesHolder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion{
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
