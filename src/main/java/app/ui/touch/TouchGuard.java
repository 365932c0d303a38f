package app.ui.touch;

public interface TouchGuard {
    /**
     * Reports whether touch input is currently blocked.
     */
    public boolean isTouchBlocked();
}
