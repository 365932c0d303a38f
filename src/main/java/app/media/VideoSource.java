/*
 * Lists the two host values a related video can carry.
 */
package app.media;

/**
 * Where a related video is hosted. RelatedVideo parcels it by name.
 */
public enum VideoSource {
    YOUTUBE,
    UNKNOWN
}
