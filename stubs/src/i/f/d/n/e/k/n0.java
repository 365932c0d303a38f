/*
 * Stand-in for i.f.d.n.e.k.n0, the R8-shortened name of
 * com.google.firebase.crashlytics.internal.common.DataCollectionArbiter (firebase-crashlytics): the fields that the
 * app's start sets to turn data collection on. The flag is kept in Crashlytics' shared preferences (d) for the next
 * start, and resolving the data-collection task (b_5) turns collection on in the FirebaseCrashlytics stand-in.
 */
package i.f.d.n.e.k;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class n0 {
    /** taskLock */
    public final Object a = new Object();
    /** dataCollectionEnabledTask */
    public final EnabledTask b_5 = new EnabledTask();
    /** taskResolved */
    public boolean c;
    /** sharedPreferences */
    public final SharedPreferences d;
    /** crashlyticsDataCollectionExplicitlySet */
    public boolean e;
    /** crashlyticsDataCollectionEnabled */
    public boolean f;

    public n0(Context context) {
        d = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    /** The task source that reports wait for: resolved once collection is on. */
    public static final class EnabledTask {
        private EnabledTask() {
        }

        /** TaskCompletionSource.trySetResult(result): from now on Crashlytics collects. */
        public boolean b(Void result) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            return true;
        }
    }
}
