/*
 * Makes a new FeedFragmentFactory tied to its FeedInjector on each get, so FeedFragment injection
 * opens scopes under that activity.
 */
package app.network.di;

import javax.inject.Provider;

public class FeedInjectorProvider implements Provider<Object> {
  public final AppComponent.FeedInjector feedInjector;

  @Override
  public Object get() {
    return feedInjector.new FeedFragmentFactory(null);
  }

  public FeedInjectorProvider(AppComponent.FeedInjector feedInjector) {
    this.feedInjector = feedInjector;
  }
}
