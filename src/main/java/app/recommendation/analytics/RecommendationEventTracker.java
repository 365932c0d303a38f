/*
 * Sends analytics events for one related video shown at a given rank beneath a parent video. Every
 * event carries the parent id, provider and URL from putVideoProperties, plus the rank; the view
 * event also adds played and total durations. Each event goes to the listener as a new Event with
 * a null first argument and 1 as its last.
 */
package app.recommendation.analytics;

import app.events.Event;
import app.events.EventListener;
import app.feed.model.RelatedVideo;
import app.feed.model.VideoData;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendationEventTracker {
	public static final Companion Companion = new Companion(null);
	public final EventListener service;
	public final VideoData parentVideoData;
	public final RelatedVideo video;
	/**
	 * Sent with every event exactly as given; no range is checked.
	 */
	public final int rank;

	/**
	 * The marker parameter is ignored; the four-argument constructor delegates here with null.
	 */
	public RecommendationEventTracker(EventListener service, VideoData parentVideoData, RelatedVideo video, int rank,
			DefaultConstructorMarker marker) {
		this.service = service;
		this.parentVideoData = parentVideoData;
		this.video = video;
		this.rank = rank;
	}

	public RecommendationEventTracker(EventListener service, VideoData parentVideoData, RelatedVideo video, int rank) {
		this(service, parentVideoData, video, rank, null);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {}
	}

	/**
	 * Writes the same three keys as EventTracker.putVideoProperties; callers in this class pass
	 * the tracker's own parent video and video.
	 */
	public final void putVideoProperties(HashMap<Object, Object> map, VideoData parentVideo, RelatedVideo relatedVideo) {
		map.put("parent_video_id", parentVideo.id);
		map.put("provider", relatedVideo.provider.name());
		map.put("url", relatedVideo.url);
	}

	/** The related video's play time when its page is left: played and total ms. */
	public final void trackVideoView(int playedDuration, int totalDuration) {
		// Example: played 4000 and total 60000 produce played_duration 4000 and total_duration
		// 60000, together with the tracker's rank, under the name video_video_view.
		HashMap<Object, Object> map = new HashMap<>();
		putVideoProperties(map, parentVideoData, video);
		map.put("played_duration", playedDuration);
		map.put("total_duration", totalDuration);
		map.put("rank", rank);
		service.onEvent(new Event(null, "video_video_view", map, 1));
	}

	/** Played past 3 s. */
	public final void trackViewConversion() {
		trackConversion("video_view_conversion");
	}

	/** Played past 10 s. */
	public final void trackWatchConversion() {
		trackConversion("video_watch_conversion");
	}

	/** Played past 15 s. */
	public final void trackThruplayConversion() {
		trackConversion("video_thruplay_conversion");
	}

	/**
	 * Shared by the three conversion methods, which differ only in the event name; no duration
	 * keys are added.
	 */
	private void trackConversion(String name) {
		HashMap<Object, Object> map = new HashMap<>();
		putVideoProperties(map, parentVideoData, video);
		map.put("rank", rank);
		service.onEvent(new Event(null, name, map, 1));
	}
}
