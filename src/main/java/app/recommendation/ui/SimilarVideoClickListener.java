/*
 * The event's rank is the clicked video's index in the list given at construction, and the event
 * goes through the fragment's EventTracker before the video is forwarded.
 */
package app.recommendation.ui;

import app.events.Event;
import timber.log.Timber;
import app.feed.model.RelatedVideo;
import app.feed.model.VideoData;
import app.recommendation.analytics.EventTracker;

import java.util.HashMap;

import java.util.List;

/**
 * Tracks the click on a similar video and forwards the selected video
 * to the fragment's listener.
 */
public final class SimilarVideoClickListener implements RelatedVideosCarouselFragment.OnVideoClickListener {
	public final RelatedVideosCarouselFragment fragment;
	public final List videos;

	@Override
	public void onVideoClick(RelatedVideo video) {
		EventTracker eventTracker = fragment.eventTracker;
		VideoData parentVideoData = fragment.parentVideoData;
		// indexOf compares with equals and returns -1 when the video is not in the list, and that
		// value is then sent as the rank; for duplicates, the first index wins.
		int rank = videos.indexOf(video);
		Timber.d("track similar video click");
		HashMap map = new HashMap();
		eventTracker.putVideoProperties(map, parentVideoData, video);
		map.put("rank", rank);
		// Sent before the selection listener runs, so the click is recorded whatever selection
		// then does.
		eventTracker.analyticsService.onEvent(new Event(null, "similar_video_click", map, 1));
		// Read at click time, so a listener set after construction is still used; null skips
		// forwarding.
		RelatedVideosCarouselFragment.OnVideoSelectedListener listener = this.fragment.videoSelectedListener;
		if (listener != null) {
			listener.onVideoSelected(video);
		}
	}

	public SimilarVideoClickListener(RelatedVideosCarouselFragment fragment, List videos) {
		this.fragment = fragment;
		this.videos = videos;
	}
}
