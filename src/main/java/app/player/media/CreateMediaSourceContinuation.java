/*
 * Coroutine body that builds an HLS media source for one URI from the user agent and cache held by
 * a MediaSourceFactory. invokeSuspend never suspends: it creates an HTTP data source, wraps it in
 * a cache-aware factory that reads from and writes to the shared cache, and hands that to the HLS
 * factory. create and invoke follow the SuspendLambda contract, producing a fresh copy bound to
 * the caller's completion before the body runs.
 */
package app.player.media;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
	c = "com.example.player.media.MediaSourceFactory$create$2",
	f = "MediaSourceFactory.kt",
	l = {},
	m = "invokeSuspend")
public final class CreateMediaSourceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	// Receiver scope set by create; the body never reads it.
	public CoroutineScope scope;

	public final MediaSourceFactory mediaSourceFactory;

	public final Uri uri;

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failure, before any source is built.
		ResultKt.throwOnFailure(result);
		MediaSourceFactory sourceFactory = this.mediaSourceFactory;
		Uri uri = this.uri;
		String userAgent = sourceFactory.userAgent;
		Cache cache = sourceFactory.cache;
		// Connect and read timeouts of 5000 ms each; false turns off redirects that switch between
		// HTTP and HTTPS.
		DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, 5000, 5000, false);
		// Cached data is read through FileDataSource, and misses go to HTTP and are written back
		// through a sink that splits data into 10485760-byte cache fragments. FLAG_BLOCK_ON_CACHE
		// makes a read wait while another reader holds the same span, and
		// FLAG_IGNORE_CACHE_ON_ERROR sends the rest of a request to the network if cache reading
		// fails. The null listener means no cache events are reported.
		CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(cache, httpDataSourceFactory, new FileDataSource.Factory(),
				new CacheDataSinkFactory(cache, 10485760L), CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
		// Chunkless preparation, enabled below, lets the source prepare from playlist information
		// alone instead of first loading media chunks, when the playlist declares enough format
		// detail.
		HlsMediaSource.Factory factory = new HlsMediaSource.Factory(cacheDataSourceFactory);
		// allow chunkless preparation, then create the source
		HlsMediaSource mediaSource = factory.setAllowChunklessPreparation(true).createMediaSource(uri);
		return mediaSource;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// Only the factory and URI carry over, so each run gets its own instance and completion.
		CreateMediaSourceContinuation continuation = new CreateMediaSourceContinuation(this.mediaSourceFactory, this.uri, completion);
		continuation.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) continuation;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// Runs the body at once on the fresh copy; because the body never suspends, this returns
		// the HlsMediaSource itself.
		return ((CreateMediaSourceContinuation) (Continuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public CreateMediaSourceContinuation(MediaSourceFactory mediaSourceFactory, Uri uri, Continuation completion) {
		// 2 is the arity, matching the scope and continuation arguments of invoke.
		super(2, completion);
		this.mediaSourceFactory = mediaSourceFactory;
		this.uri = uri;
	}
}
