/*
 * Makes a new SplashBuilder for its AppComponent on each get; every injector map uses it for
 * SplashActivity.
 */
package app.network.di;

import javax.inject.Provider;

public class SplashBuilderProvider implements Provider<Object> {
  public final AppComponent appComponent;

  @Override
  public Object get() {
    return appComponent.new SplashBuilder(null);
  }

  public SplashBuilderProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
