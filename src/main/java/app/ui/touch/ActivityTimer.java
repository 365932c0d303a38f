package app.ui.touch;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityTimer implements BackPressHandler {

    public static final Companion Companion = new Companion(null);

    /**
     * Starts at 0; only setLastBackPressTime assigns it.
     */
    public long lastActiveTime;

    /** The last back press time is kept in lastActiveTime. */
    public long getLastBackPressTime() {
        return lastActiveTime;
    }

    public void setLastBackPressTime(long time) {
        lastActiveTime = time;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
