/*
 * Holds one page of the video list: the videos plus the offset to request next. Both fields are
 * compared and hashed by value.
 */
package app.feed.model;

import java.util.List;
import java.util.Objects;

public final class VideoDataResult {
    public final long nextOffset;
    public final List<VideoData> videos;

    public VideoDataResult(List<VideoData> videos, long nextOffset) {

        this.videos = videos;
        this.nextOffset = nextOffset;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoDataResult) {
                VideoDataResult videoDataResult = (VideoDataResult) obj;
                if (Objects.equals(this.videos, videoDataResult.videos) && this.nextOffset == videoDataResult.nextOffset) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<VideoData> videos = this.videos;
        int hashCode = videos != null ? videos.hashCode() : 0;
        long nextOffset = this.nextOffset;
        // The hash is the list's hash times 31 plus nextOffset folded to an int by XORing its
        // halves, with a null list counted as 0. For example, an empty list has hash 1, so with
        // nextOffset 20 the result is 1 * 31 + 20 = 51.
        return (hashCode * 31) + ((int) (nextOffset ^ (nextOffset >>> 32)));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VideoDataResult(videos=");
        sb.append(this.videos);
        sb.append(", nextOffset=");
        sb.append(this.nextOffset);
        sb.append(")");
        return sb.toString();
    }
}
