package feed.di;

import o.s.c.f;

/**
 * Declares only the static Companion instance and no members of its own.
 */
public abstract class NetworkModule {

    public static final NetworkModule.Companion Companion = new NetworkModule.Companion((f) null);

    public static final class Companion {
        public Companion(f marker) {
        }
    }
}
