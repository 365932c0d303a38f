package app.events;

/**
 * Defines which analytics services an [Event] can be logged to.
 */
public enum EventTarget {
    /** All analytics services. */
    ALL,
    /** Firebase analytics only. */
    FIREBASE
}
