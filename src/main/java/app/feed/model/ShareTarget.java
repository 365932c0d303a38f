/*
 * Lists where a share can go: one of two apps, or all of them.
 */
package app.feed.model;

public enum ShareTarget {
    WhatsApp,
    Facebook,
    All
}
