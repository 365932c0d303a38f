package app.events;

/**
 * An object for listening to [Event]s.
 */
public interface EventListener {
    /**
     * Called with each event delivered to this listener.
     */
    public void onEvent(Event event);
}
