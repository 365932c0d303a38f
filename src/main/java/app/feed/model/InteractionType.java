/*
 * Lists the kinds of user interaction: two reactions and two share targets.
 */
package app.feed.model;

public enum InteractionType {
    POSITIVE,
    NEGATIVE,
    WHATSAPP,
    FACEBOOK
}
