// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, not served by any
// registry): a plain anonymous sign-in, enough for the app's backend login to run.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The user signed in in this process, or null before the first sign-in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in as an anonymous user with a generated uid, or keeps the one already signed in.
     * The task has already succeeded when it is returned.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            // The uid lives only in this process, whereas the real library keeps the anonymous
            // user across restarts.
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        }
        final FirebaseUser user = currentUser;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
