/*
 * Loads a media source by running CreateMediaSourceContinuation on the Default dispatcher through
 * withContext. Building the data-source chain therefore happens off the caller's thread, and the
 * result resumes the caller in its own context.
 */
package app.player.media;

import android.net.Uri;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import com.google.android.exoplayer2.source.MediaSource;

import kotlin.coroutines.Continuation;

public final class MediaSourceLoaderImpl implements MediaSourceLoader {
  public final MediaSourceFactory mediaSourceFactory;

  @Override
  public Object load(Uri uri, Continuation<? super MediaSource> continuation) {
    // The null completion marks a template; withContext runs a copy made by create with a real
    // completion.
    return BuildersKt.withContext(Dispatchers.getDefault(), new CreateMediaSourceContinuation(mediaSourceFactory, uri, null), continuation);
  }

  public MediaSourceLoaderImpl(MediaSourceFactory mediaSourceFactory) {
    this.mediaSourceFactory = mediaSourceFactory;
  }
}
