package app.auth.session;

import android.content.SharedPreferences;

import com.ixnenia.auth.user.User;

import i.f.a.d.h.i.x9;

import o.Lazy;
import o.s.b.Function0;
import o.s.c.DefaultConstructorMarker;
import o.s.c.Intrinsics;
import o.s.c.Lambda;
import o.s.c.q_2;

/**
 * Keeps the signed-in user as one serialized string under a single preferences key.
 */
public final class SharedPrefsSessionStore implements SessionStore {

    public static final Companion Companion = new Companion(null);

    private static final String KEY_USER = "user";

    public final SharedPreferences prefs;
    public final Lazy cachedUser;

    @Override public User saveUser(User user) {
        Intrinsics.e(user, "user");
        SharedPreferences.Editor editor = prefs.edit();
        h.b.o.a converter = h.b.o.a.b;
        // apply() writes to disk asynchronously; the encoder here must match the decoder in
        // UserLoader.
        editor.putString(KEY_USER, converter.c(x9.b2(converter.a.k, q_2.b(User.class)), user)).apply();
        return user;
    }

    @Override public User getUser() {
        return (User) cachedUser.getValue();
    }

    public SharedPrefsSessionStore(
            final SharedPreferences sharedPrefs) {
        Intrinsics.e(sharedPrefs, "sharedPrefs");
        this.prefs = sharedPrefs;
        // Lazily decodes the stored user, or yields null if none was saved.
        class UserLoader extends Lambda implements Function0<User> {
            UserLoader() {
                super(0);
            }

            @Override public User invoke() {
                // The contains() check means an absent key yields null instead of decoding the
                // empty default string.
                if (sharedPrefs.contains(KEY_USER)) {
                    h.b.o.a converter = h.b.o.a.b;
                    String string = sharedPrefs.getString(KEY_USER, "");
                    Intrinsics.c(string);
                    Intrinsics.d(string, "sharedPrefs.getString(KEY_USER, \"\")!!");
                    return (User) converter.b(x9.b2(converter.a(), q_2.b(User.class)), string);
                } else {
                    return null;
                }
            }
        }
        cachedUser = x9.o1(new UserLoader());
    }
    @Override public boolean isLoggedIn() {
        // Logged in means a stored user exists and decodes.
        return getUser() != null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
