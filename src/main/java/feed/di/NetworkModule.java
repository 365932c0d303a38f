/*
 * Declares only a static Companion instance; the Companion class has nothing but an empty
 * constructor.
 */
package feed.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NetworkModule {

    public static final NetworkModule.Companion Companion = new NetworkModule.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
