package app.ui.touch;

/**
 * Holds the time of the last back press, for FeedActivity's "press back twice to exit".
 */
public interface BackPressHandler {
}
