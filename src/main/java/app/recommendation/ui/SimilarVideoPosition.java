/*
 * Exposes a played duration and a total duration as ints, the same pair that
 * RecommendationEventTracker.trackVideoView takes.
 */
package app.recommendation.ui;

public interface SimilarVideoPosition {
	int getPlayedDuration();

	int getTotalDuration();
}
