/*
 * Suspending contract that turns a URI into a MediaSource and delivers it through the given
 * continuation.
 */
package app.player.media;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

import kotlin.coroutines.Continuation;

public interface MediaSourceLoader {
	Object load(Uri uri, Continuation<? super MediaSource> continuation);
}
