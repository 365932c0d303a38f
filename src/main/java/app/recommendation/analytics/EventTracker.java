/*
 * Holds an analytics listener and the parent video, and fills an event property map with the
 * parent video id, the related video's provider name and its URL. Callers such as
 * SimilarVideoClickListener add their own keys to the same map and send it through
 * analyticsService.
 */
package app.recommendation.analytics;

import app.events.EventListener;
import app.feed.model.RelatedVideo;
import app.feed.model.VideoData;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventTracker {
	public static final Companion Companion = new Companion(null);
	public final EventListener analyticsService;
	public final VideoData parentVideoData;

	/**
	 * Overwrites any existing values under these three keys; a null parentVideo, relatedVideo or
	 * provider throws NullPointerException.
	 */
	public final void putVideoProperties(HashMap map, VideoData parentVideo, RelatedVideo relatedVideo) {
		map.put("parent_video_id", parentVideo.id);
		map.put("provider", relatedVideo.provider.name());
		map.put("url", relatedVideo.url);
	}

	public EventTracker(EventListener analyticsService, VideoData parentVideoData) {
		this.analyticsService = analyticsService;
		this.parentVideoData = parentVideoData;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {}
	}
}
