/*
 * Provider that builds a new MediaSourceFactory on each get() from the current context and cache
 * providers. The factory then uses the context to derive its user agent, and the cache to back the
 * data sources it creates.
 */
package app.player.media;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;

import javax.inject.Provider;

public final class PlayerConfigProvider implements Provider {
  public final Provider<? extends Context> contextProvider;

  public final Provider<Cache> cacheProvider;

  public PlayerConfigProvider(Provider<? extends Context> contextProvider, Provider<Cache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    return new MediaSourceFactory(contextProvider.get(), cacheProvider.get());
  }
}
