package app.feed.async;

import android.app.Application;


import app.auth.session.SessionStore;
import app.feed.repo.VideoRepository;

/**
 * Each get() call builds a new VideoFeedViewModel from the current value of each of the three
 * providers; no instance is kept between calls.
 */
public final class VideoFeedViewModelFactory implements n.a.a {

   public final n.a.a<Application> applicationProvider;
   public final n.a.a<VideoRepository> videoRepositoryProvider;
   public final n.a.a<SessionStore> sessionStoreProvider;

   @Override
   public Object get() {
      return new VideoFeedViewModel(this.applicationProvider.get(), this.videoRepositoryProvider.get(), this.sessionStoreProvider.get());
   }

   public VideoFeedViewModelFactory(n.a.a<Application> applicationProvider, n.a.a<VideoRepository> videoRepositoryProvider, n.a.a<SessionStore> sessionStoreProvider) {
      this.applicationProvider = applicationProvider;
      this.videoRepositoryProvider = videoRepositoryProvider;
      this.sessionStoreProvider = sessionStoreProvider;
   }
}
