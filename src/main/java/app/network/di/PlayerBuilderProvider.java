/*
 * Makes a new RelatedVideosCarouselFactory tied to its NewsDetailInjector on each get; only that
 * injector's map uses it, for RelatedVideosCarouselFragment.
 */
package app.network.di;

import javax.inject.Provider;

public class PlayerBuilderProvider implements Provider<Object> {
  public final AppComponent.FeedInjector.PlaybackComponent.NewsDetailInjector newsDetailInjector;

  @Override
  public Object get() {
    return newsDetailInjector.new RelatedVideosCarouselFactory(null);
  }

  public PlayerBuilderProvider(
      AppComponent.FeedInjector.PlaybackComponent.NewsDetailInjector newsDetailInjector) {
    this.newsDetailInjector = newsDetailInjector;
  }
}
