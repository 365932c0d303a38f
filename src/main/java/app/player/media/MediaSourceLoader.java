package app.player.media;

import android.net.Uri;

import i.f.a.b.h1.MediaSource;

import o.q.Continuation;

public interface MediaSourceLoader {
	/**
	 * Suspending function in Java form. The source arrives either as the return value or through
	 * the continuation.
	 */
	Object load(Uri uri, Continuation<? super MediaSource> continuation);
}
