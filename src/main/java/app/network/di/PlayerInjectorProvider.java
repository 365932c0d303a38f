/*
 * Makes a new PlayerFragmentFactory tied to its RelatedVideosInjector on each get; that scope's
 * map uses it for RelatedVideosPagerFragment.
 */
package app.network.di;

import javax.inject.Provider;

public class PlayerInjectorProvider implements Provider<Object> {
  public final AppComponent.RelatedVideosInjector relatedVideosInjector;

  @Override
  public Object get() {
    return relatedVideosInjector.new PlayerFragmentFactory(null);
  }

  public PlayerInjectorProvider(AppComponent.RelatedVideosInjector relatedVideosInjector) {
    this.relatedVideosInjector = relatedVideosInjector;
  }
}
