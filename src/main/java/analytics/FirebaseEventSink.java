package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import app.events.Event;
import app.events.EventListener;
import o.s.c.Intrinsics;

public final class FirebaseEventSink implements EventListener {
  public final FirebaseAnalytics firebaseAnalytics = i.f.d.k.b.a.a(i.f.d.y.a.a);

  @Override public void onEvent(Event event) {
    Intrinsics.e(event, "event");
    Bundle bundle = new Bundle();
    // Keys and values are sent as their toString() text; a null key or value throws
    // NullPointerException.
    for (Map.Entry<Object, Object> entry : event.data.entrySet()) {
      bundle.putString(entry.getKey().toString(), entry.getValue().toString());
    }
    firebaseAnalytics.a.d(null, event.name, bundle, false, true, null);
  }
}
