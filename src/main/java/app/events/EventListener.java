package app.events;

import java.util.Map;

/**
 * An object for listening to [Event]s.
 */
public interface EventListener {
    /**
     * Called with each event delivered to this listener.
     */
    public void onEvent(Event event);

    /** onEvent, as the interaction click listener calls it. */
    default void dispatch(Event event) {
        onEvent(event);
    }

    /** Sends an event with the given name and data to every target. */
    default void track(String name, Map data) {
        onEvent(new Event(null, name, data, 1));
    }

    /** Sends an event to target, or to every target when target is null. */
    default void track(EventTarget target, String name, Map data) {
        onEvent(new Event(target, name, data, target == null ? 1 : 0));
    }
}
