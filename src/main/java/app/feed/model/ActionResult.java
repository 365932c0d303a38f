/*
 * Lists the four outcomes an action can end with.
 */
package app.feed.model;

public enum ActionResult {
    Success,
    Failure,
    Cancel,
    Unknown
}
