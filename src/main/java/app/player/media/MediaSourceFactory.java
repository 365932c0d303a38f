package app.player.media;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.util.Util;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds what is needed to create HLS media sources: the context, the cache and the user agent.
 */
public final class MediaSourceFactory {
	public static final Companion Companion = new Companion(null);
	public final Context context;
	public final Cache cache;
	public final String userAgent;

	/**
	 * The user agent is computed once here and reused by every media source built from this
	 * instance.
	 */
	public MediaSourceFactory(Context context, Cache cache) {
		this.context = context;
		this.cache = cache;
		userAgent = Util.getUserAgent(context, "com.example.news");
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {}
	}
}
