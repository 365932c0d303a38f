package app.player;

import i.f.a.b.x;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Every instance carries the same fixed values, and the constructor takes no arguments.
 */
public final class PlayerLoadControl extends x {
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public PlayerLoadControl() {
        // ExoMediaPlayer passes an instance of this class to its player constructor.
        super(new i.f.a.b.l1.l_2(
                true
                , 65536), 5000,
                5000,
                10000,
                1000,
                2000,
                -1,
                true,
                0,
                false);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {

        }
    }
}
