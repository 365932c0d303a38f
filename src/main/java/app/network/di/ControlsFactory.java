/*
 * Makes a new NewsDetailFactory tied to its PlaybackComponent on each get; the injector maps use
 * it for NewsDetailFragment.
 */
package app.network.di;

import javax.inject.Provider;

public class ControlsFactory implements Provider<Object> {
  public final AppComponent.FeedInjector.PlaybackComponent playbackComponent;

  @Override
  public Object get() {
    return playbackComponent.new NewsDetailFactory(null);
  }

  public ControlsFactory(AppComponent.FeedInjector.PlaybackComponent playbackComponent) {
    this.playbackComponent = playbackComponent;
  }
}
