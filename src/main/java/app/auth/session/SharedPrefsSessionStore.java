/*
 * Keeps the signed-in user as JSON under one SharedPreferences key, with an in-memory lazy cache
 * in front of it. The constructor installs a loader that decodes the stored JSON the first time
 * getUser reads the cache, or yields null when the key is absent. saveUser writes the JSON and
 * replaces the cache with the given user, and isLoggedIn is a null check on getUser.
 */
package app.auth.session;

import android.content.SharedPreferences;

import com.ixnenia.auth.user.User;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SharedPrefsSessionStore implements SessionStore {

    public static final Companion Companion = new Companion(null);

    /**
     * Single key holding the whole user as JSON; the loader and saveUser both use it.
     */
    private static final String KEY_USER = "user";

    public final SharedPreferences prefs;
    /**
     * volatile, so a cache swapped in by saveUser on one thread is seen by getUser on another.
     */
    public volatile Lazy cachedUser;

    @Override public User saveUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        SharedPreferences.Editor editor = prefs.edit();
        Json converter = Json.Default;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.putString(KEY_USER, converter.encodeToString(SerializersKt.serializer(converter.getSerializersModule(), Reflection.typeOf(User.class)), user)).apply();
        // The next getUser() and isLoggedIn() see the user just saved.
        cachedUser = LazyKt.lazyOf(user);
        return user;
    }

    @Override public User getUser() {
        return (User) cachedUser.getValue();
    }

    public SharedPrefsSessionStore(
            final SharedPreferences sharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.prefs = sharedPrefs;
        // Lazily decodes the stored user, or yields null if none was saved.
        class UserLoader extends Lambda<User> implements Function0<User> {
            UserLoader() {
                super(0);
            }

            @Override public User invoke() {
                if (sharedPrefs.contains(KEY_USER)) {
                    Json converter = Json.Default;
                    String userJson = sharedPrefs.getString(KEY_USER, "");
                    Intrinsics.checkNotNull(userJson);
                    Intrinsics.checkNotNullExpressionValue(userJson, "sharedPrefs.getString(KEY_USER, \"\")!!");
                    // A decoding failure propagates out of getUser, and the lazy runs the loader
                    // again on the next read.
                    return (User) converter.decodeFromString(SerializersKt.serializer(converter.getSerializersModule(), Reflection.typeOf(User.class)), userJson);
                } else {
                    return null;
                }
            }
        }
        // Nothing is read from preferences until the first getUser or isLoggedIn call.
        cachedUser = LazyKt.lazy(new UserLoader());
    }
    @Override public boolean isLoggedIn() {
        // The first call may run the JSON decode through the lazy cache.
        return getUser() != null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
