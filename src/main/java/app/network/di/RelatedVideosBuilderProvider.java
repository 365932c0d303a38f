/*
 * Makes a new RelatedVideosBuilder for its AppComponent on each get; every injector map uses it
 * for RelatedVideosPagerActivity.
 */
package app.network.di;

import javax.inject.Provider;

public class RelatedVideosBuilderProvider implements Provider<Object> {
  public final AppComponent appComponent;

  @Override
  public Object get() {
    return appComponent.new RelatedVideosBuilder(null);
  }

  public RelatedVideosBuilderProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
