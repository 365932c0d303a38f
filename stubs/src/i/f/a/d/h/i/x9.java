/*
 * Stand-in for i.f.a.d.h.i.x9, the class into which R8 merged static helpers of several libraries (dagger,
 * dagger-android, kotlin-stdlib, kotlinx-coroutines). Only the members the app calls, each handing on to the served
 * library that holds it.
 */
package i.f.a.d.h.i;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.internal.Preconditions;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlinx.coroutines.Job;

public final class x9 {
    private x9() {
    }

    /** dagger.internal.Preconditions.checkNotNull(reference, errorMessage) */
    public static <T> T V(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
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

    /** Job.cancel$default(job, cause, mask, marker): kotlinx.coroutines Job.cancel(cause), cause left out (null) */
    public static void z(Job job, CancellationException cause, int mask, Object marker) {
        job.cancel(cause);
    }
}
