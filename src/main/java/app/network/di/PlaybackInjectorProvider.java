/*
 * Makes a new VideoFeedFragmentFactory tied to its PlaybackComponent on each get; the injector
 * maps use it for VideoFeedFragment.
 */
package app.network.di;

import javax.inject.Provider;

public class PlaybackInjectorProvider implements Provider<Object> {
  public final AppComponent.FeedInjector.PlaybackComponent playbackComponent;

  @Override
  public Object get() {
    return playbackComponent.new VideoFeedFragmentFactory(null);
  }

  public PlaybackInjectorProvider(AppComponent.FeedInjector.PlaybackComponent playbackComponent) {
    this.playbackComponent = playbackComponent;
  }
}
