/*
 * DefaultLoadControl with buffer thresholds well below the library defaults, so playback starts
 * and resumes sooner while holding less media in memory.
 */
package app.player;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerLoadControl extends DefaultLoadControl {
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public PlayerLoadControl() {
        // Arguments in order: an allocator that trims on reset; a 5000 ms minimum buffer and a
        // 10000 ms maximum; 1000 ms buffered to start playback and 2000 ms to resume after
        // rebuffering. Then come no byte target, time thresholds taking priority over size, the
        // default back buffer, and no back buffer kept from keyframes.
        super(new DefaultAllocator(
                true
                , C.DEFAULT_BUFFER_SEGMENT_SIZE),
                5000,
                10000,
                1000,
                2000,
                C.LENGTH_UNSET,
                true,
                DEFAULT_BACK_BUFFER_DURATION_MS,
                false);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {

        }
    }
}
