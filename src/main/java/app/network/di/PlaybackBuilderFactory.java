/*
 * Makes a new ShareVideoDialogFactory tied to its PlaybackComponent on each get; the injector maps
 * use it for ShareVideoDialogFragment.
 */
package app.network.di;

import javax.inject.Provider;

public class PlaybackBuilderFactory implements Provider<Object> {
  public final AppComponent.FeedInjector.PlaybackComponent playbackComponent;

  @Override
  public Object get() {
    return playbackComponent.new ShareVideoDialogFactory(null);
  }

  public PlaybackBuilderFactory(AppComponent.FeedInjector.PlaybackComponent playbackComponent) {
    this.playbackComponent = playbackComponent;
  }
}
