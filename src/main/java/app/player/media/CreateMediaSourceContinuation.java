package app.player.media;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import h.a.CoroutineScope;

import i.d.o0.b.i_2;
import i.f.a.b.h1.b0.HlsDataSourceFactory;
import i.f.a.b.l1.DefaultHttpDataSourceFactory;
import i.f.a.b.l1.FileDataSource;
import i.f.a.b.l1.LoadErrorHandlingPolicy;
import i.f.a.b.l1.b0.Cache;
import i.f.a.b.l1.b0.CacheDataSinkFactory;
import i.f.a.b.l1.b0.CacheDataSourceFactory;
import i.f.a.d.h.i.x9;

import o.Unit;
import o.q.Continuation;
import o.q.k.a.DebugMetadata;
import o.q.k.a.SuspendLambda;
import o.s.b.Function2;

/**
 * Coroutine body that builds an HLS media source for uri from the factory's cache and user agent.
 * It never suspends.
 */
@DebugMetadata(
	c = "com.example.player.media.MediaSourceFactory$create$2",
	f = "MediaSourceFactory.kt",
	l = {},
	m = "invokeSuspend")
public final class CreateMediaSourceContinuation extends SuspendLambda implements Function2 {
	public CoroutineScope scope;

	public final MediaSourceFactory mediaSourceFactory;

	public final Uri uri;

	@Override
	public final Object invokeSuspend(Object result) {
		x9.q2(result);
		MediaSourceFactory sourceFactory = this.mediaSourceFactory;
		Uri uri = this.uri;
		String userAgent = sourceFactory.userAgent;
		Cache cache = sourceFactory.cache;
		// HTTP connects and reads time out after 5000 ms each. The false argument stops redirects
		// that switch between http and https.
		DefaultHttpDataSourceFactory httpDataSource = new DefaultHttpDataSourceFactory(userAgent, 5000, 5000, false);
		// Reads try the cache first and fall back to HTTP on a miss. Fetched data is written back
		// through the sink in cache files of at most 10485760 bytes (10 MB).
		CacheDataSourceFactory cacheFactory = new CacheDataSourceFactory(cache, httpDataSource, new FileDataSource.Factory(),
				new CacheDataSinkFactory(cache, 10485760L), 3, null);
		HlsMediaSource.Factory factory = new HlsMediaSource.Factory(cacheFactory);
		// allow chunkless preparation, then create the source
		i_2.u(!factory.j);
		factory.h = true;
		factory.j = true;
		HlsDataSourceFactory dataSourceFactory = factory.a;
		LoadErrorHandlingPolicy loadErrorHandlingPolicy = factory.g;
		// The source is built straight from the factory fields, and the trailing arguments are
		// fixed at false and null.
		HlsMediaSource mediaSource = new HlsMediaSource(uri, dataSourceFactory, factory.b, factory.e, factory.f,
				loadErrorHandlingPolicy, factory.d.a(dataSourceFactory, loadErrorHandlingPolicy, factory.c_3), factory.h,
				factory.i_3, false, null, null);
		return mediaSource;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// Each start gets a fresh instance carrying the same factory and uri. The scope comes from
		// the coroutine that launches it.
		CreateMediaSourceContinuation continuation = new CreateMediaSourceContinuation(this.mediaSourceFactory, this.uri, completion);
		continuation.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) continuation;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// Runs the body at once, with Unit as the resume value.
		return ((CreateMediaSourceContinuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public CreateMediaSourceContinuation(MediaSourceFactory mediaSourceFactory, Uri uri, Continuation completion) {
		// Arity 2 matches Function2: scope and completion.
		super(2, completion);
		this.mediaSourceFactory = mediaSourceFactory;
		this.uri = uri;
	}
}
