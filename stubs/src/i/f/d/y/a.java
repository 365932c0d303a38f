/*
 * Stand-in for i.f.d.y.a, the R8-shortened name of com.google.firebase.ktx.Firebase (firebase-common-ktx): a, the
 * object, handed on as the Firebase stand-in; and the application context that the real Firebase.app (the default
 * FirebaseApp) gives every Firebase part. No FirebaseApp is set up here, so that context is the process's
 * Application, as Android's ActivityThread knows it.
 */
package i.f.d.y;

import android.content.Context;

import com.google.firebase.ktx.Firebase;

public final class a {
    /** Firebase (the object) */
    public static final Firebase a = Firebase.INSTANCE;

    private a() {
    }

    /** Firebase.app.applicationContext: the Application of this process. */
    public static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The application context cannot be read", e);
        }
    }
}
