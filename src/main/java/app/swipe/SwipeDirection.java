/*
 * Enumerates two swipe directions, LEFT and UP. The empty constructor adds no state.
 */
package app.swipe;

public enum SwipeDirection {
    LEFT, UP;

    SwipeDirection() {
    }

}
