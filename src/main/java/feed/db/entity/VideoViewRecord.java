/*
 * Holds one viewed video's id as a value object whose equality, hash and text form all derive from
 * that id alone.
 */
package feed.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewRecord {

    public final String videoId;

    public VideoViewRecord(String videoId) {
        // A null id throws here, matching the NOT NULL primary key column it maps to.
        Intrinsics.checkNotNullParameter(videoId, "video_id");
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        return "VideoViewRecord(video_id=" + this.videoId + ")";
    }

    @Override
    public int hashCode() {
        String videoId = this.videoId;
        return videoId != null ? videoId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoViewRecord) {
                VideoViewRecord record = (VideoViewRecord) other;
                // Intrinsics.areEqual compares with null handling, so two records with equal id
                // strings are equal.
                if (Intrinsics.areEqual(this.videoId, record.videoId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
