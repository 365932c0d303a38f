/*
 * Back-press handler that holds only the time of the last back press; its Companion has no
 * members.
 */
package app.ui.touch;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivityTimer implements BackPressHandler {

    public static final Companion Companion = new Companion(null);

    public long lastBackPressTime;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
