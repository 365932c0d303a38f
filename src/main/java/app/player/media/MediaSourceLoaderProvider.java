/*
 * Provider that wraps the MediaSourceFactory from the injected provider in a new
 * MediaSourceLoaderImpl on every get() call.
 */
package app.player.media;

import javax.inject.Provider;

public final class MediaSourceLoaderProvider implements Provider {
  public final Provider<MediaSourceFactory> configProvider;

  public MediaSourceLoaderProvider(Provider<MediaSourceFactory> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return new MediaSourceLoaderImpl(configProvider.get());
  }
}
