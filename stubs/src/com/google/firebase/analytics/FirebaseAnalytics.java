// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): the real library
// needs an initialised FirebaseApp and the Play measurement service; this one writes each event to the
// log (tag "FA", as the real one does in debug).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
  private static final String TAG = "FA";
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /**
   * Names and parameters are not validated here, as the real library validates them.
   */
  public void logEvent(String name, Bundle params) {
    StringBuilder sb = new StringBuilder(name).append(" {");
    if (params != null) {
      String sep = "";
      for (String key : params.keySet()) {
        sb.append(sep).append(key).append('=').append(params.get(key));
        sep = ", ";
      }
    }
    Log.i(TAG, "Logging event: " + sb.append('}'));
  }
}
