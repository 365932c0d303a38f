/*
 * Makes a new VideoFragmentFactory tied to its PlaybackComponent on each get; the injector maps
 * use it for VideoFragment.
 */
package app.network.di;

import javax.inject.Provider;

public class PlaybackBuilderProvider implements Provider<Object> {
  public final AppComponent.FeedInjector.PlaybackComponent playbackComponent;

  @Override
  public Object get() {
    return playbackComponent.new VideoFragmentFactory(null);
  }

  public PlaybackBuilderProvider(AppComponent.FeedInjector.PlaybackComponent playbackComponent) {
    this.playbackComponent = playbackComponent;
  }
}
