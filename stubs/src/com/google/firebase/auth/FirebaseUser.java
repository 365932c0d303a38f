// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served by any
// registry): an anonymous user whose ID token is made from its uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    /**
     * The ID token "anon.<uid>.<issued at, epoch seconds>"; a forced refresh, like every call
     * here, issues a new one.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored, and the token is not a signed JWT.
        long issuedAt = System.currentTimeMillis() / 1000L;
        return Tasks.forResult(new GetTokenResult("anon." + uid + "." + issuedAt));
    }
}
