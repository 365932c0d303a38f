/*
 * Wraps a list of videos as a single value, equal to another exactly when the two lists are equal
 * element by element.
 */
package app.feed.model;

import java.util.List;
import java.util.Objects;

public final class VideoFeedData {
    public final List<VideoData> videos;

    public VideoFeedData(List<VideoData> videos) {
        this.videos = videos;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoFeedData) {
                if (Objects.equals(this.videos, ((VideoFeedData) obj).videos)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<VideoData> videos = this.videos;
        // A null list hashes to 0. This stays consistent with equals, where two null lists compare
        // equal through Objects.equals.
        if (videos != null) {
            return videos.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VideoFeedData(videos=");
        sb.append(this.videos);
        sb.append(")");
        return sb.toString();
    }
}
