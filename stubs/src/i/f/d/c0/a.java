/*
 * Stand-in for i.f.d.c0.a, the R8-shortened name of the continuation in
 * com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config) that turns the defaults put's task into a
 * Task<Void>: a, its one instance.
 */
package i.f.d.c0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import i.f.d.c0.r.f;

public final class a {
    /** unusedContainer -> Tasks.forResult(null) */
    public static final SuccessContinuation<f, Void> a = container -> Tasks.forResult(null);

    private a() {
    }
}
