package feed.di;

import o.s.c.f;

/**
 * Declares only the static Companion instance and no members of its own.
 */
public abstract class FeedModule {

    public static final FeedModule.Companion Companion = new FeedModule.Companion((f) null);

    public static final class Companion {
        public Companion(f marker) {
        }
    }
}
