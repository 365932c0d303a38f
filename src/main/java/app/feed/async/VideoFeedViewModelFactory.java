/*
 * Builds VideoFeedViewModel instances for dependency injection. It takes the Application, the
 * VideoRepository and the SessionStore from providers that are set once in the constructor.
 * Because it implements the raw Provider type, get() returns Object and callers must cast the
 * result.
 */
package app.feed.async;

import javax.inject.Provider;
import android.app.Application;


import app.auth.session.SessionStore;
import app.feed.repo.VideoRepository;

/**
 * Each get() call builds a new VideoFeedViewModel from the current value of each of the three
 * providers; no instance is kept between calls.
 */
public final class VideoFeedViewModelFactory implements Provider {

   public final Provider<Application> applicationProvider;
   public final Provider<VideoRepository> videoRepositoryProvider;
   public final Provider<SessionStore> sessionStoreProvider;

   @Override
   public Object get() {
      // The providers' own scope decides whether the repository and the store are shared across
      // view models; this class does not.
      return new VideoFeedViewModel(this.applicationProvider.get(), this.videoRepositoryProvider.get(), this.sessionStoreProvider.get());
   }

   public VideoFeedViewModelFactory(Provider<Application> applicationProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<SessionStore> sessionStoreProvider) {
      this.applicationProvider = applicationProvider;
      this.videoRepositoryProvider = videoRepositoryProvider;
      this.sessionStoreProvider = sessionStoreProvider;
   }
}
