/*
 * Builds analytics parameter maps for video actions and sends each one as an Event through the
 * injected EventListener. Each logging method starts with addVideoFields, which writes the video
 * id, title, upload time, category and primary tag. The method then adds its own keys, such as
 * type, rank, count, source, result or position, before sending. The share methods differ only in
 * the event name and in whether they carry a click count or a share result. The only state the
 * class holds is the listener, so its methods can be called in any order.
 */
package app.analytics;

import app.events.Event;
import app.events.EventListener;
import app.feed.model.ActionResult;
import app.feed.model.InteractionType;
import app.feed.model.ShareTarget;
import app.feed.model.Tag;
import app.feed.model.VideoData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEventLogger {

    /**
     * Receives every event built here. getEventDispatcher hands out this same object to callers
     * that log on their own.
     */
    public final EventListener analytics;

    public VideoEventLogger(EventListener analyticsService) {
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        this.analytics = analyticsService;
    }

    public final void logInteraction(InteractionType interaction, long count, VideoData videoData, int rank) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        Intrinsics.checkNotNullParameter(videoData, "videoData");
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        addVideoFields(map, videoData);
        // Any value other than POSITIVE is logged as "negative".
        map.put("type", interaction == InteractionType.POSITIVE ? "positive" : "negative");
        map.put("count", count);
        map.put("rank", rank);
        analytics.onEvent(new Event(null, "interaction_click", map, 1));
    }

    /**
     * Counts a tap on a share option. Unlike logVideoShare and logAppShare, it carries a count and
     * no result.
     */
    public final void logShareClick(ShareTarget sharePlatform, String source, long count, VideoData videoData, int rank) {
        Intrinsics.checkNotNullParameter(sharePlatform, "sharePlatform");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(videoData, "videoData");
        HashMap<Object, Object> map = new HashMap<>();
        addVideoFields(map, videoData);
        // The type is the platform's name in lower case ("whatsapp", "facebook", "all");
        // logVideoShare and logAppShare use the same rule.
        map.put("type", sharePlatform.name().toLowerCase(Locale.ROOT));
        map.put("rank", rank);
        map.put("source", source);
        map.put("count", count);
        analytics.onEvent(new Event(null, "share_click", map, 1));
    }

    /**
     * Logs a share outcome. The result text comes from VideoAnalytics.analyticsName, so every
     * share event uses the same wording for a given ActionResult.
     */
    public final void logVideoShare(ShareTarget sharePlatform, String source, VideoData videoData, int rank, ActionResult shareResult) {
        Intrinsics.checkNotNullParameter(sharePlatform, "sharePlatform");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(videoData, "videoData");
        Intrinsics.checkNotNullParameter(shareResult, "shareResult");
        HashMap<Object, Object> map = new HashMap<>();
        addVideoFields(map, videoData);
        map.put("type", sharePlatform.name().toLowerCase(Locale.ROOT));
        map.put("rank", rank);
        map.put("source", source);
        map.put("result", VideoAnalytics.analyticsName(shareResult));
        analytics.onEvent(new Event(null, "video_share", map, 1));
    }

    /**
     * Sends the same keys as logVideoShare. Only the event name "app_share" differs.
     */
    public final void logAppShare(ShareTarget sharePlatform, String source, VideoData videoData, int rank, ActionResult shareResult) {
        Intrinsics.checkNotNullParameter(sharePlatform, "sharePlatform");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(videoData, "videoData");
        Intrinsics.checkNotNullParameter(shareResult, "shareResult");
        HashMap<Object, Object> map = new HashMap<>();
        addVideoFields(map, videoData);
        map.put("type", sharePlatform.name().toLowerCase(Locale.ROOT));
        map.put("rank", rank);
        map.put("source", source);
        map.put("result", VideoAnalytics.analyticsName(shareResult));
        analytics.onEvent(new Event(null, "app_share", map, 1));
    }

    /** A new map holding the video's shared fields, for callers that add their own keys. */
    public final HashMap<Object, Object> videoParams(VideoData videoData) {
        Intrinsics.checkNotNullParameter(videoData, "videoData");
        HashMap<Object, Object> map = new HashMap<>();
        addVideoFields(map, videoData);
        return map;
    }

    /** videoParams, as the feed fragment calls it. */
    public final HashMap<Object, Object> getVideoParams(VideoData videoData) {
        return videoParams(videoData);
    }

    /** addVideoFields and analytics, as the interaction click listener calls them. */
    public final void addVideoProperties(HashMap map, VideoData videoData) {
        // Takes a raw HashMap so that callers with untyped maps can pass it. If the map already
        // holds any of the shared keys, put replaces those values.
        addVideoFields(map, videoData);
    }

    /**
     * Returns the listener that the log methods use, so events sent through it reach the same
     * receiver as these.
     */
    public final EventListener getEventDispatcher() {
        return analytics;
    }

    /** Sends params to every analytics target under the event name. */
    public final void log(String name, Map params) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        // Adds no video fields here. Callers that want them should build params with videoParams
        // first.
        analytics.onEvent(new Event(null, name, params, 1));
    }

    /** A video watched to its end (or restarted), with the position reached in ms. */
    public final void logVideoView(long position, VideoData videoData, int rank) {
        // Starts from a fresh map, so keys from an earlier event never carry over.
        HashMap<Object, Object> map = videoParams(videoData);
        map.put("rank", rank);
        map.put("position", position);
        log("video_view", map);
    }

    /** A video paused by the user at position ms. */
    public final void logVideoPause(int rank, long position, VideoData videoData) {
        // Parameters come rank first here but position first in logVideoView. Both methods produce
        // the same rank and position keys.
        HashMap<Object, Object> map = videoParams(videoData);
        map.put("rank", rank);
        map.put("position", position);
        log("video_pause", map);
    }

    /**
     * Writes the five keys shared by all video events. Fields of videoData go in as they are, so a
     * null id, upload time or category is stored as a null value, which HashMap permits.
     */
    public final void addVideoFields(HashMap<Object, Object> map, VideoData videoData) {
        map.put("video_id", videoData.id);
        map.put("title", VideoAnalytics.titleText(videoData));
        map.put("uploaded_at", videoData.uploadedAt);
        map.put("category", videoData.categoryTitle);
        // first tag marked as primary, if any
        Iterator<Tag> tags = videoData.tags.iterator();
        Tag primaryTag = null;
        // Stops at the first tag with isPrimary set, so if several tags are primary only the
        // earliest in iteration order counts. An empty tag list leaves primaryTag null.
        while (true) {
            if (tags.hasNext()) {
                Tag next = tags.next();
                if (next.isPrimary) {
                    primaryTag = next;
                    break;
                }
            } else
                break;
        }
        String primaryTagTitle;
        // Falls back to "no_tag" both when no tag is primary and when the primary tag's title is
        // null. For example, tags [A (not primary), B (primary, title null)] give "no_tag". The
        // assignment inside the condition runs only when primaryTag is non-null.
        if (primaryTag == null || (primaryTagTitle = primaryTag.title) == null) {
            primaryTagTitle = "no_tag";
        }
        map.put("primary_tag", primaryTagTitle);
    }
}
