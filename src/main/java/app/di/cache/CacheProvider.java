/*
 * Builds the media cache on each get() call: a SimpleCache in a "cache" folder under app-specific
 * external storage, or under internal files storage when that is unavailable. It evicts least
 * recently used content past a size cap and keeps its index in an ExoPlayer database tied to the
 * context.
 */
package app.di.cache;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheProvider implements Provider {
  public final Provider<Context> contextProvider;

  public CacheProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Null when external storage is not currently available; the next line then falls back to the
    // internal files directory.
    File externalFilesDir = context.getExternalFilesDir(null);
    File cacheDir = new File(externalFilesDir == null ? context.getFilesDir() : externalFilesDir, "cache");
    LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(104857600L); // 100 MB
    ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(context);
    SimpleCache cache = new SimpleCache(cacheDir, evictor, databaseProvider);
    // A constructor call never yields null, so this check cannot fail here.
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }
}
