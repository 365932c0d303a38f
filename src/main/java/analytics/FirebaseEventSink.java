/*
 * Logs each event to Firebase Analytics under the event's name, with every data entry copied into
 * a Bundle as strings.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.Map;

import app.events.Event;
import app.events.EventListener;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseEventSink implements EventListener {
  public final FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);

  @Override public void onEvent(Event event) {
    Intrinsics.checkNotNullParameter(event, "event");
    Bundle bundle = new Bundle();
    for (Map.Entry<Object, Object> entry : event.data.entrySet()) {
      // Calling toString on both sides throws for a null key or value, and a key whose string
      // matches an earlier one overwrites it.
      bundle.putString(entry.getKey().toString(), entry.getValue().toString());
    }
    firebaseAnalytics.logEvent(event.name, bundle);
  }
}
