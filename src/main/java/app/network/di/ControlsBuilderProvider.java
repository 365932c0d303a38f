/*
 * Makes a new ShareAppDialogFactory tied to its PlaybackComponent on each get; that component's
 * injector maps use it for ShareAppDialogFragment.
 */
package app.network.di;

import javax.inject.Provider;

public class ControlsBuilderProvider implements Provider<Object> {
  public final AppComponent.FeedInjector.PlaybackComponent playbackComponent;

  @Override
  public Object get() {
    return playbackComponent.new ShareAppDialogFactory(null);
  }

  public ControlsBuilderProvider(AppComponent.FeedInjector.PlaybackComponent playbackComponent) {
    this.playbackComponent = playbackComponent;
  }
}
