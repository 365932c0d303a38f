package app.ui.touch;

public interface TouchGuard {
    /**
     * Handles a back press; true when it was consumed.
     */
    public boolean handleBackPress();
}
