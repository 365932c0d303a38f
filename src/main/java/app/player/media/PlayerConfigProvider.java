package app.player.media;

import android.content.Context;

import i.f.a.b.l1.b0.Cache;

import n.a.Provider;

/**
 * Creates a new MediaSourceFactory on every get(), taking the current context and cache from their
 * providers.
 */
public final class PlayerConfigProvider implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<Cache> cacheProvider;

  public PlayerConfigProvider(Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    return new MediaSourceFactory(contextProvider.get(), cacheProvider.get());
  }
}
