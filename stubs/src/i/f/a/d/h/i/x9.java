/*
 * Stand-in for i.f.a.d.h.i.x9, the class into which R8 merged static helpers of several libraries (dagger,
 * dagger-android, kotlin-stdlib, kotlinx-coroutines, play-services-tasks, firebase-config-ktx). Only the members the
 * app calls, each handing on to the library (or the stand-in) that holds it.
 */
package i.f.a.d.h.i;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.internal.Preconditions;
import i.f.d.c0.g;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import kotlin.ResultKt;
import kotlinx.coroutines.Job;

public final class x9 {
    private x9() {
    }

    /** dagger.internal.Preconditions.checkNotNull(reference, errorMessage) */
    public static <T> T V(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** Firebase.remoteConfig (firebase-config-ktx), as the FirebaseRemoteConfig that i.f.d.c0.g names */
    public static g Q0(Firebase firebase) {
        return new g(RemoteConfigKt.getRemoteConfig(firebase));
    }

    /** dagger.android.AndroidInjection.inject(activity) */
    public static void V0(Activity activity) {
        AndroidInjection.inject(activity);
    }

    /** dagger.android.support.AndroidSupportInjection.inject(fragment) */
    public static void W0(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }

    /** kotlin.ResultKt.throwOnFailure(result) */
    public static void q2(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Tasks.call(executor, callable) (play-services-tasks) */
    public static <T> Task<T> w(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }

    /** Tasks.forResult(result) (play-services-tasks) */
    public static <T> Task<T> x0(T result) {
        return Tasks.forResult(result);
    }

    /** Job.cancel$default(job, cause, mask, marker): kotlinx.coroutines Job.cancel(cause), cause left out (null) */
    public static void z(Job job, CancellationException cause, int mask, Object marker) {
        job.cancel(cause);
    }

    /** guava's CollectPreconditions.checkEntryNotNull(key, value): neither may be null */
    public static void M(Object key, Object value) {
        com.google.common.base.Preconditions.checkNotNull(key, "null key in entry: null=%s", value);
        com.google.common.base.Preconditions.checkNotNull(value, "null value in entry: %s=null", key);
    }

    /** guava's CollectPreconditions.checkNonnegative(value, name) */
    public static int N(int value, String name) {
        com.google.common.base.Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }

    /** the YouTube client's Preconditions.checkNotEmpty(string, message) */
    public static String e(String string, Object message) {
        if (android.text.TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    /** kotlin.LazyKt.lazy(initializer) */
    public static <T> kotlin.Lazy<T> o1(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** kotlinx.coroutines.BuildersKt.withContext(context, block, continuation) */
    public static <T> Object D2(kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ?> block,
            kotlin.coroutines.Continuation<? super T> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }
}
