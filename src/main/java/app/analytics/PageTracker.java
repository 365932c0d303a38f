/*
 * Holds a mutable current page index and an optional listener that is told when the page changes.
 */
package app.analytics;

public final class PageTracker {

    public interface PageChangeListener {
        void onPageChanged(int oldPage, int newPage);
    }

    public int currentPage;
    public PageChangeListener listener;

}
