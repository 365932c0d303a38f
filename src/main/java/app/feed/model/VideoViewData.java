/*
 * Pairs a video with how much of it was watched and its total duration. All three fields are
 * compared and hashed by value.
 */
package app.feed.model;

import java.util.Objects;

public final class VideoViewData {
    public final long totalDuration;
    public final long watchedDuration;
    public final VideoData videoData;

    public VideoViewData(VideoData videoData, long watchedDuration, long totalDuration) {

        this.videoData = videoData;
        this.watchedDuration = watchedDuration;
        this.totalDuration = totalDuration;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoViewData) {
                VideoViewData videoViewData = (VideoViewData) obj;
                if (Objects.equals(this.videoData, videoViewData.videoData) && this.watchedDuration == videoViewData.watchedDuration && this.totalDuration == videoViewData.totalDuration) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        VideoData videoData = this.videoData;
        int hashCode = videoData != null ? videoData.hashCode() : 0;
        long watchedDuration = this.watchedDuration;
        // The hash starts with videoData's hash (0 if null), then chains watchedDuration and
        // totalDuration with the multiplier 31, each folded from long to int by XORing its halves.
        // For example, a null video with watched 5 and total 10 gives (0 * 31 + 5) * 31 + 10 =
        // 165.
        int withWatched = ((hashCode * 31) + ((int) (watchedDuration ^ (watchedDuration >>> 32)))) * 31;
        long totalDuration = this.totalDuration;
        return withWatched + ((int) ((totalDuration >>> 32) ^ totalDuration));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VideoViewData(videoData=");
        sb.append(this.videoData);
        sb.append(", watchedDuration=");
        sb.append(this.watchedDuration);
        sb.append(", totalDuration=");
        sb.append(this.totalDuration);
        sb.append(")");
        return sb.toString();
    }
}
