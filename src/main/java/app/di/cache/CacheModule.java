/*
 * Abstract type whose only content is a static Companion instance, built with an empty constructor
 * and holding nothing.
 */
package app.di.cache;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CacheModule {
	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {}
	}
}
