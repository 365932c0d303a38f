package app.recommendation.ui;

public interface SimilarVideoPosition {
	int getVisibleCount();

	int getCurrentIndex();
}
