/*
 * Sends each analytics event to the listener picked by its target. A target of ALL is expanded
 * into every other EventTarget value, in enum order, and the event is dispatched once per value;
 * any other target is dispatched once. FirebaseEventSink, built once per router, is the one
 * listener trackerFor returns.
 */
package analytics;

import java.util.ArrayList;

import app.events.Event;
import app.events.EventListener;
import app.events.EventTarget;
import kotlin.jvm.internal.Intrinsics;

public final class EventRouter implements EventListener {
  public final FirebaseEventSink firebaseSink;

  @Override public void onEvent(Event event) {
    Intrinsics.checkNotNullParameter(event, "event");
    EventTarget target = event.target;
    if (target == EventTarget.ALL) {
      // ALL fans out to every concrete target
      ArrayList<EventTarget> targets = new ArrayList<>();
      for (EventTarget value : EventTarget.values()) {
        if (value != EventTarget.ALL) {
          targets.add(value);
        }
      }
      for (EventTarget concreteTarget : targets) {
        trackerFor(concreteTarget).onEvent(event);
      }
    } else {
      trackerFor(target).onEvent(event);
    }
  }

  public EventRouter() {
    this.firebaseSink = new FirebaseEventSink();
  }

  public final EventListener trackerFor(EventTarget target) {
    // Only ordinal 1 has a listener; any other ordinal throws, which ends an ALL fan-out midway.
    int ordinal = target.ordinal();
    if (ordinal != 1) {
      throw new IllegalStateException("Illegal target service");
    }
    return firebaseSink;
  }
}
