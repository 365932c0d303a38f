// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): the
// collection flag and non-fatal reports. With collection on, a recorded exception is written to the
// log under the tag "FirebaseCrashlytics" (there is no report server here); with it off, it is dropped.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static final String TAG = "FirebaseCrashlytics";
  private static FirebaseCrashlytics instance;

  private volatile boolean collectionEnabled = true;

  public static synchronized FirebaseCrashlytics getInstance() {
    if (instance == null) {
      instance = new FirebaseCrashlytics();
    }
    return instance;
  }

  /**
   * Held only in memory, whereas the real flag persists across app launches.
   */
  public void setCrashlyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  public void recordException(Throwable throwable) {
    if (collectionEnabled) {
      Log.e(TAG, "Non-fatal exception recorded", throwable);
    }
  }
}
