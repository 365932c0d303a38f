/*
 * Makes a new FeedBuilder for its AppComponent on each get; every injector map uses it for
 * FeedActivity.
 */
package app.network.di;

import javax.inject.Provider;

public class FeedBuilderProvider implements Provider<Object> {
  public final AppComponent appComponent;

  @Override
  public Object get() {
    return appComponent.new FeedBuilder(null);
  }

  public FeedBuilderProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
