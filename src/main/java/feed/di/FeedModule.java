/*
 * Declares only a static Companion instance; the Companion class has nothing but an empty
 * constructor.
 */
package feed.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedModule {

    public static final FeedModule.Companion Companion = new FeedModule.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
