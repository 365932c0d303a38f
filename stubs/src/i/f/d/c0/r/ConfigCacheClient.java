/*
 * Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (firebase-config) under its R8-shortened
 * package, as FirebaseRemoteConfig's defaults cache: e (put) makes a container's configs the in-app defaults of the
 * FirebaseRemoteConfig stand-in. Its task stands in for the gms Task that put returns (l: onSuccessTask).
 */
package i.f.d.c0.r;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ConfigCacheClient {
    private final FirebaseRemoteConfig remoteConfig;

    public ConfigCacheClient(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /** put(container): the container's configs become the defaults. */
    public PutTask e(f container) {
        Map<String, Object> defaults = new HashMap<>();
        for (Iterator<String> keys = container.configs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            defaults.put(key, container.configs.opt(key));
        }
        remoteConfig.setDefaultsAsync(defaults);
        return new PutTask(Tasks.forResult(container));
    }

    public static final class PutTask {
        private final Task<f> task;

        PutTask(Task<f> task) {
            this.task = task;
        }

        /** Task.onSuccessTask(continuation) */
        public <R> Task<R> l(SuccessContinuation<f, R> continuation) {
            return task.onSuccessTask(continuation);
        }
    }
}
