/*
 * Stand-in for i.f.d.c0.g, the R8-shortened name of com.google.firebase.remoteconfig.FirebaseRemoteConfig
 * (firebase-config), as x9.Q0 (Firebase.remoteConfig) gives it: the fields and member the app's start reads, each
 * handing on to the FirebaseRemoteConfig stand-in.
 */
package i.f.d.c0;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import i.f.d.c0.r.ConfigCacheClient;

import java.util.concurrent.Executor;

public final class g {
    /** context: the application context */
    public final Context a = i.f.d.y.a.applicationContext();
    /** executor: runs each task in the calling thread, so settings are in place when x9.w returns */
    public final Executor c = Runnable::run;
    /** defaultConfigsCache: what is put in it becomes the in-app defaults */
    public final ConfigCacheClient f;

    final FirebaseRemoteConfig remoteConfig;

    public g(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
        f = new ConfigCacheClient(remoteConfig);
    }

    /** fetchAndActivate() */
    public Task<Boolean> a() {
        return remoteConfig.fetchAndActivate();
    }
}
