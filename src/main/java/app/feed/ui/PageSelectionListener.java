/*
 * ViewPager2 callback that records each newly selected page in the fragment's PageTracker. When
 * the old and new index differ, it notifies the tracker's listener with both. It does nothing when
 * built with non-null saved state.
 */
package app.feed.ui;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics.PageTracker;

public final class PageSelectionListener extends ViewPager2.OnPageChangeCallback {
    public final FeedFragment fragment;
    public final Bundle savedState;

    public PageSelectionListener(FeedFragment fragment, Bundle savedState) {
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @Override
    public void onPageSelected(int position) {
        if (savedState != null) {
            // page changes are ignored when created from a saved state
            return;
        }
        PageTracker tracker = fragment.swipeTracker;
        int currentPage = tracker.currentPage;
        // Selecting the page already recorded fires nothing. For example, with the tracker at 2,
        // position 2 is silent and position 3 calls onPageChanged(2, 3).
        if (currentPage != position) {
            PageTracker.PageChangeListener listener = tracker.listener;
            if (listener != null) {
                listener.onPageChanged(currentPage, position);
            }
        }
        // Runs even when no listener is set, so the tracker stays correct for the next change.
        tracker.currentPage = position;
    }
}
