/*
 * Forwards ViewPager2 page selections to the owner fragment's PageTracker, calling its listener
 * with the old and new positions only when they differ, and then records the new position.
 */
package app.recommendation.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics.PageTracker;

import java.util.List;

public final class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {
	public final RelatedVideosPagerFragment owner;

	@Override
	public void onPageSelected(int position) {
		PageTracker pageChangeNotifier = this.owner.pageChangeNotifier;
		int currentPosition = pageChangeNotifier.currentPage;
		// notify only when the page really changed
		if (currentPosition != position) {
			PageTracker.PageChangeListener listener = pageChangeNotifier.listener;
			if (listener != null) {
				listener.onPageChanged(currentPosition, position);
			}
		}
		// Updated even when the page is unchanged or no listener is set, so the next call compares
		// against the latest selection; for example, currentPage 2 with position 3 notifies (2,
		// 3), and a repeated 3 notifies nothing.
		pageChangeNotifier.currentPage = position;
	}

	public ViewPagerPageListener(RelatedVideosPagerFragment owner, List videos, int initialPosition) {
		super();
		this.owner = owner;
	}
}
