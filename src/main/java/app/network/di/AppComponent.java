package app.network.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import analytics.EventRouter;
import analytics.EventRouterProvider;
import app.analytics.VideoEventLogger;
import app.auth.session.SessionStoreFactory;
import app.auth.session.SharedPrefsSessionStore;
import app.config.AppConfigProviderImpl;
import app.config.ConfigRepositoryFactory;
import app.config.di.ConfigServiceFactory;
import app.config.network.ConfigService;
import app.di.cache.CacheProvider;
import app.di.viewmodel.ProviderMapViewModelFactory;
import app.feed.api.FeedApi;
import app.feed.async.VideoFeedViewModelFactory;
import app.feed.async.VideoFeedViewModel;
import app.feed.repo.FeedRepositoryImpl;
import app.feed.repo.RepositoryFactory;
import app.feed.repo.VideoRepository;
import app.feed.ui.FeedFragment;
import app.feed.ui.VideoFeedFragment;
import app.login.prefs.AuthPreferencesProvider;
import app.news.detail.NewsDetailFragment;
import app.player.DualPlayerProvider;
import app.player.PlayerProviderFactory;
import app.player.PlayerViewModel;
import app.player.PlayerViewModelFactory;
import app.player.media.MediaSourceLoader;
import app.player.media.MediaSourceLoaderImpl;
import app.player.media.MediaSourceLoaderProvider;
import app.player.media.MediaSourceFactory;
import app.player.media.PlayerConfigProvider;
import app.player.ui.VideoFragment;
import app.recommendation.ui.RelatedVideosCarouselFragment;
import app.recommendation.ui.RelatedVideosPagerFragment;
import app.sharevideo.ShareAppDialogFragment;
import app.sharevideo.ShareVideoDialogFragment;
import app.ui.touch.ActivityTimer;
import com.ixnenia.feed.ui.FeedActivity;
import com.ixnenia.recommendation.ui.RelatedVideosPagerActivity;
import com.ixnenia.splash.ui.SplashActivity;
import feed.db.dao.FeedViewHistoryDao;
import feed.di.FeedDaoProvider;
import feed.di.FeedModule;
import feed.di.FeedServiceProvider;
import i.f.a.d.h.i.x9;
import i.f.b.b.ImmutableMap;
import i.f.b.b.RegularImmutableMap;
import androidx.lifecycle.ViewModel;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import l.b.DoubleCheck;
import l.b.InstanceFactory;
import media.download.MediaDownloader;
import n.a.Provider;
import o.s.c.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Root of the hand-wired graph. It holds the app-wide providers and nests one injector per
 * activity or fragment scope. Providers wrapped in DoubleCheck hand out a single instance for the
 * life of this component.
 */
public final class AppComponent {
  public final Application application;
  public Provider<Object> feedBuilderProvider;
  public Provider<Object> splashBuilderProvider;
  public Provider<Object> relatedVideosBuilderProvider;
  public Provider<Application> applicationProvider;
  public Provider<SharedPreferences> sharedPreferencesProvider;
  public Provider<SharedPrefsSessionStore> feedRepositoryProvider;
  public Provider<OkHttpClient> retrofitProvider;
  public Provider<Retrofit> httpClientProvider;
  public Provider<ConfigService> playbackCacheProvider;
  public Provider<AppConfigProviderImpl> playbackCacheFactoryProvider;
  public Provider<FeedApi> playbackRepositoryProvider;
  public Provider<FeedViewHistoryDao> playbackServiceProvider;
  public Provider<FeedRepositoryImpl> playbackControllerProvider;
  public Provider<EventRouter> eventRouterProvider;
  public Provider<com.google.android.exoplayer2.upstream.cache.Cache> mediaSourceFactoryProvider;

  /**
   * Order matters: each provider is built from fields assigned above it and captures their value
   * at that moment, so moving a line earlier passes a null provider on.
   */
  public AppComponent(ModuleCompanion module, Application application, FeedBuilderProvider marker) {
    this.application = application;
    // The three activity builder providers come first because every injector map, at any depth,
    // includes them.
    this.feedBuilderProvider = new FeedBuilderProvider(this);
    this.splashBuilderProvider = new SplashBuilderProvider(this);
    this.relatedVideosBuilderProvider = new RelatedVideosBuilderProvider(this);
    x9.V(application, "instance cannot be null");
    this.applicationProvider = new InstanceFactory(application);
    this.sharedPreferencesProvider = new AuthPreferencesProvider((n.a.a) this.applicationProvider);
    // One session store, shared by the HTTP client chain and the feed view model factory.
    this.feedRepositoryProvider = DoubleCheck.a(new SessionStoreFactory(this.sharedPreferencesProvider));
    // retrofitProvider is built by OkHttpClientProvider from the session store, and
    // httpClientProvider by RetrofitProvider from that; the config and feed services read
    // httpClientProvider.
    this.retrofitProvider = DoubleCheck.a(new OkHttpClientProvider(module, this.feedRepositoryProvider));
    this.httpClientProvider = DoubleCheck.a(new RetrofitProvider(module, this.retrofitProvider));
    this.playbackCacheProvider = new ConfigServiceFactory(this.httpClientProvider);
    this.playbackCacheFactoryProvider = DoubleCheck.a(new ConfigRepositoryFactory(this.playbackCacheProvider));
    this.playbackRepositoryProvider = new FeedServiceProvider(this.httpClientProvider);
    this.playbackServiceProvider = new FeedDaoProvider(this.applicationProvider);
    // Cached, so the splash screen and every playback scope use the same feed repository.
    this.playbackControllerProvider = DoubleCheck.a(new RepositoryFactory(this.playbackRepositoryProvider, this.playbackServiceProvider));
    // One EventRouter for the whole app; every analytics field set below receives this instance,
    // either directly or inside a VideoEventLogger.
    this.eventRouterProvider = DoubleCheck.a(EventRouterProvider.InstanceHolder.INSTANCE);
    // Cached; the player config of every PlaybackComponent reads the same instance.
    this.mediaSourceFactoryProvider = DoubleCheck.a(new CacheProvider((n.a.a) this.applicationProvider));
  }

  /**
   * Activity-level map, rebuilt on each call. Its keys are only the three activities, so it has no
   * fragment entries.
   */
  public final DispatchingAndroidInjector<Object> relatedVideosInjectorMap() {
    Provider<Object> feedBuilder = this.feedBuilderProvider;
    Provider<Object> splashBuilder = this.splashBuilderProvider;
    Provider<Object> relatedVideosBuilder = this.relatedVideosBuilderProvider;
    x9.M(FeedActivity.class, feedBuilder);
    x9.M(SplashActivity.class, splashBuilder);
    x9.M(RelatedVideosPagerActivity.class, relatedVideosBuilder);
    // A single array of alternating class and provider gives the three entries.
    RegularImmutableMap activityInjectors = RegularImmutableMap.f(3,
        new Object[]{FeedActivity.class, feedBuilder, SplashActivity.class, splashBuilder, RelatedVideosPagerActivity.class, relatedVideosBuilder});
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectors, RegularImmutableMap.l);
  }

  /**
   * Makes a new RelatedVideosInjector per activity; an object of any other type fails the cast
   * with ClassCastException.
   */
  public final class RelatedVideosBuilder implements AndroidInjector.Factory {
    @Override
    public AndroidInjector create(Object o) {
      return new RelatedVideosInjector((RelatedVideosPagerActivity) o, null);
    }

    public RelatedVideosBuilder(FeedBuilderProvider feedBuilderProvider) {
    }
  }

  /**
   * Scope for one RelatedVideosPagerActivity; adds the RelatedVideosPagerFragment binding on top
   * of the activity bindings.
   */
  public final class RelatedVideosInjector implements AndroidInjector {
    public Provider<Object> playerInjectorProvider;

    @Override
    public void inject(Object o) {
      ((RelatedVideosPagerActivity) o).androidInjector = relatedVideosMap();
    }

    public RelatedVideosInjector(RelatedVideosPagerActivity activity, FeedBuilderProvider feedBuilderProvider) {
      // Set before any map is built, since relatedVideosMap reads it.
      this.playerInjectorProvider = new PlayerInjectorProvider(this);
    }

    /**
     * Builds a new four-entry map on each call: the three activities plus
     * RelatedVideosPagerFragment.
     */
    public final DispatchingAndroidInjector<Object> relatedVideosMap() {
      ImmutableMap injectors = ImmutableMap.d(FeedActivity.class, AppComponent.this.feedBuilderProvider, SplashActivity.class, AppComponent.this.splashBuilderProvider, RelatedVideosPagerActivity.class, AppComponent.this.relatedVideosBuilderProvider, RelatedVideosPagerFragment.class, this.playerInjectorProvider);
      return DispatchingAndroidInjector_Factory.newInstance(injectors, RegularImmutableMap.l);
    }

    /**
     * Injects one RelatedVideosPagerFragment with the parent activity's map and the app-wide
     * EventRouter.
     */
    public final class PlayerFragmentInjector implements AndroidInjector {
      public PlayerFragmentInjector(RelatedVideosPagerFragment bindingObj) {
      }

      @Override
      public void inject(Object o) {
        RelatedVideosPagerFragment bindingParent = (RelatedVideosPagerFragment) o;
        bindingParent.androidInjector = RelatedVideosInjector.this.relatedVideosMap();
        // Receives the EventRouter itself, not a VideoEventLogger as the feed fragments do.
        bindingParent.analyticsService = AppComponent.this.eventRouterProvider.get();
      }
    }

    public final class PlayerFragmentFactory implements AndroidInjector.Factory {
      @Override
      public AndroidInjector create(Object o) {
        return new PlayerFragmentInjector((RelatedVideosPagerFragment) o);
      }

      public PlayerFragmentFactory(FeedBuilderProvider feedBuilderProvider) {
      }
    }
  }

  public final class SplashBuilder implements AndroidInjector.Factory {
    @Override
    public AndroidInjector create(Object o) {
      return new SplashInjector((SplashActivity) o);
    }

    public SplashBuilder(FeedBuilderProvider feedBuilderProvider) {
    }
  }

  /**
   * Gives SplashActivity the activity-only map and resolves the shared feed repository during
   * injection.
   */
  public final class SplashInjector implements AndroidInjector {
    @Override
    public void inject(Object o) {
      ((SplashActivity) o).androidInjector = AppComponent.this.relatedVideosInjectorMap();
      VideoRepository videoRepository = AppComponent.this.playbackControllerProvider.get();
    }

    public SplashInjector(SplashActivity activity) {
    }
  }

  /**
   * Makes a new FeedInjector for each FeedActivity, casting the argument.
   */
  public final class FeedBuilder implements AndroidInjector.Factory {
    @Override
    public AndroidInjector create(Object o) {
      return new FeedInjector((FeedActivity) o, null);
    }

    public FeedBuilder(FeedBuilderProvider feedBuilderProvider) {
    }
  }

  /**
   * Scope for one FeedActivity; the FeedFragment binding lives here, so each activity gets its own
   * fragment factory provider.
   */
  public final class FeedInjector implements AndroidInjector {
    public Provider<Object> feedBindingProvider;

    @Override
    public void inject(Object o) {
      FeedActivity bindingParent = (FeedActivity) o;
      // The map is rebuilt on each injection and adds FeedFragment to the three activity bindings.
      ImmutableMap injectors = ImmutableMap.d(FeedActivity.class, AppComponent.this.feedBuilderProvider, SplashActivity.class, AppComponent.this.splashBuilderProvider, RelatedVideosPagerActivity.class, AppComponent.this.relatedVideosBuilderProvider, FeedFragment.class, this.feedBindingProvider);
      bindingParent.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, RegularImmutableMap.l);
      // A new ActivityTimer per injection; it is not shared between activities.
      bindingParent.backPressHandler = new ActivityTimer();
    }

    public FeedInjector(FeedActivity activity, FeedBuilderProvider feedBuilderProvider) {
      this.feedBindingProvider = new FeedInjectorProvider(this);
    }

    /**
     * Lets the static provide methods in PlaybackComponent reach this component's app-wide
     * providers.
     */
    final AppComponent appComponent() {
      return AppComponent.this;
    }

    /**
     * Scope for one FeedFragment. Its DoubleCheck-wrapped providers give one view model, media
     * source loader and player provider per FeedFragment, shared by the video, video feed and news
     * detail fragments injected under it.
     */
    public final class PlaybackComponent implements AndroidInjector {
      public Provider<VideoFeedViewModel> feedApiFactory;
      public Provider<ViewModel> feedViewModelProvider;
      public Provider<MediaSourceFactory> playerConfigProvider;
      public Provider<MediaSourceLoaderImpl> mediaSourceLoaderImplProvider;
      public Provider<MediaSourceLoader> mediaSourceLoaderProvider;
      public javax.inject.Provider<PlayerViewModel> playerViewModelFactory;
      public Provider<ViewModel> playerViewModelProvider;
      public Provider<DualPlayerProvider> playerProvider;
      public Provider<Object> videoFragmentFactoryProvider;
      public Provider<Object> videoFeedFragmentFactoryProvider;
      public Provider<Object> shareVideoDialogFactoryProvider;
      public Provider<Object> shareAppDialogFactoryProvider;
      public Provider<Object> newsDetailFactoryProvider;

      @Override
      public void inject(Object o) {
        FeedFragment bindingObj = (FeedFragment) o;
        bindingObj.androidInjector = feedInjectorMap();
        // A new VideoEventLogger around the shared EventRouter; each injected object gets its own
        // logger.
        bindingObj.eventTracker = new VideoEventLogger(AppComponent.this.eventRouterProvider.get());
      }

      /**
       * Static, so it reaches the EventRouter through the accessors; every call creates a new
       * logger, but all of them wrap the same router.
       */
      public static VideoEventLogger provideVideoEventLogger(PlaybackComponent bindingObj) {
        return new VideoEventLogger(bindingObj.feedInjector().appComponent().eventRouterProvider.get());
      }

      /**
       * Returns the application's "playbackPrefs" file; mode 0 is Context.MODE_PRIVATE. Every call
       * names the same file, so all fragments see the same stored values.
       */
      public static SharedPreferences providePlaybackPrefs(PlaybackComponent bindingObj) {
        Context containerKey = bindingObj.feedInjector().appComponent().application;
        if (FeedModule.Companion == null) {
          throw null;
        }
        Intrinsics.e(containerKey, "context");
        SharedPreferences it = containerKey.getSharedPreferences("playbackPrefs", 0);
        Intrinsics.d(it, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
        x9.V(it, "Cannot return null from a non-@Nullable @Provides method");
        return it;
      }

      /**
       * Nine bindings: the three activities, FeedFragment, and the five fragment types of this
       * scope. The 9 above is the expected size; keep it matching when entries are added.
       */
      public final DispatchingAndroidInjector<Object> feedInjectorMap() {
        x9.N(9, "expectedSize");
        ImmutableMap.Builder builder = new ImmutableMap.Builder<>(9);
        builder.b(FeedActivity.class, AppComponent.this.feedBuilderProvider);
        builder.b(SplashActivity.class, AppComponent.this.splashBuilderProvider);
        builder.b(RelatedVideosPagerActivity.class, AppComponent.this.relatedVideosBuilderProvider);
        builder.b(FeedFragment.class, FeedInjector.this.feedBindingProvider);
        builder.b(VideoFragment.class, videoFragmentFactoryProvider);
        builder.b(VideoFeedFragment.class, videoFeedFragmentFactoryProvider);
        builder.b(ShareVideoDialogFragment.class, shareVideoDialogFactoryProvider);
        builder.b(ShareAppDialogFragment.class, shareAppDialogFactoryProvider);
        builder.b(NewsDetailFragment.class, newsDetailFactoryProvider);
        ImmutableMap injectors = builder.a();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, RegularImmutableMap.l);
      }

      private FeedInjector feedInjector() {
        return FeedInjector.this;
      }

      public PlaybackComponent(FeedFragment bindingObj, FeedBuilderProvider feedBuilderProvider) {
        // Each factory provider wraps this component, so the fragments it builds see the same
        // scoped view models and player.
        this.videoFragmentFactoryProvider = new PlaybackBuilderProvider(this);
        this.videoFeedFragmentFactoryProvider = new PlaybackInjectorProvider(this);
        this.shareVideoDialogFactoryProvider = new PlaybackBuilderFactory(this);
        this.shareAppDialogFactoryProvider = new ControlsBuilderProvider(this);
        this.newsDetailFactoryProvider = new ControlsFactory(this);
        this.feedApiFactory = new VideoFeedViewModelFactory((n.a.a) AppComponent.this.applicationProvider, (n.a.a) AppComponent.this.playbackControllerProvider, (n.a.a) AppComponent.this.feedRepositoryProvider);
        // Cached per component: VideoFragment, VideoFeedFragment and NewsDetailFragment under one
        // FeedFragment all receive this same provider.
        this.feedViewModelProvider = DoubleCheck.a(this.feedApiFactory);
        this.playerConfigProvider = new PlayerConfigProvider(AppComponent.this.applicationProvider, AppComponent.this.mediaSourceFactoryProvider);
        this.mediaSourceLoaderImplProvider = new MediaSourceLoaderProvider(this.playerConfigProvider);
        // Only the loader is cached; the PlayerConfig and MediaSourceLoaderImpl providers it is
        // built from are not wrapped.
        this.mediaSourceLoaderProvider = DoubleCheck.a(this.mediaSourceLoaderImplProvider);
        this.playerViewModelFactory = new PlayerViewModelFactory(AppComponent.this.applicationProvider, this.mediaSourceLoaderProvider);
        // Cached like the feed view model, so every view model factory in this scope gets the same
        // provider.
        this.playerViewModelProvider = DoubleCheck.a(this.playerViewModelFactory);
        // One DualPlayerProvider per FeedFragment scope, handed to both VideoFragment and
        // VideoFeedFragment.
        this.playerProvider = DoubleCheck.a(new PlayerProviderFactory(AppComponent.this.applicationProvider));
      }

      /**
       * Makes a VideoFragmentInjector for each VideoFragment; the argument must be a
       * VideoFragment.
       */
      public final class VideoFragmentFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object o) {
          return new VideoFragmentInjector((VideoFragment) o);
        }

        public VideoFragmentFactory(FeedBuilderProvider feedBuilderProvider) {
        }
      }

      /**
       * Injects a VideoFragment with this scope's map, a view model factory over the two cached
       * providers, the shared player provider, a new logger and the playback preferences.
       */
      public final class VideoFragmentInjector implements AndroidInjector {
        @Override
        public void inject(Object o) {
          VideoFragment bindingParent = (VideoFragment) o;
          bindingParent.androidInjector = PlaybackComponent.this.feedInjectorMap();
          // Only VideoFeedViewModel and PlayerViewModel are bound; both map to this component's
          // cached providers.
          bindingParent.viewModelFactory = new ProviderMapViewModelFactory(ImmutableMap.b(VideoFeedViewModel.class, PlaybackComponent.this.feedViewModelProvider, PlayerViewModel.class, PlaybackComponent.this.playerViewModelProvider));
          bindingParent.playerProvider = PlaybackComponent.this.playerProvider.get();
          bindingParent.eventTracker = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
          bindingParent.playbackPrefs = PlaybackComponent.providePlaybackPrefs(PlaybackComponent.this);
        }

        public VideoFragmentInjector(VideoFragment bindingObj) {
        }
      }

      public final class ShareVideoDialogFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object o) {
          return new ShareVideoDialogInjector((ShareVideoDialogFragment) o);
        }

        public ShareVideoDialogFactory(FeedBuilderProvider feedBuilderProvider) {
        }
      }

      /**
       * Gives a share-video dialog the MediaDownloader singleton and a new VideoEventLogger; it
       * receives no injector map.
       */
      public final class ShareVideoDialogInjector implements AndroidInjector {
        @Override
        public void inject(Object o) {
          ShareVideoDialogFragment bindingParent = (ShareVideoDialogFragment) o;
          if (ComponentBase.Companion == null) {
            throw null;
          }
          MediaDownloader containerKey = MediaDownloader.INSTANCE;
          x9.V(containerKey, "Cannot return null from a non-@Nullable @Provides method");
          bindingParent.mediaDownloader = containerKey;
          bindingParent.eventTracker = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
        }

        public ShareVideoDialogInjector(ShareVideoDialogFragment bindingObj) {
        }
      }

      public final class ShareAppDialogFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object o) {
          return new ShareAppDialogInjector((ShareAppDialogFragment) o);
        }

        public ShareAppDialogFactory(FeedBuilderProvider feedBuilderProvider) {
        }
      }

      /**
       * Same bindings as the share-video dialog, set in the opposite order.
       */
      public final class ShareAppDialogInjector implements AndroidInjector {
        @Override
        public void inject(Object o) {
          ShareAppDialogFragment bindingParent = (ShareAppDialogFragment) o;
          bindingParent.eventTracker = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
          if (ComponentBase.Companion == null) {
            throw null;
          }
          MediaDownloader containerKey = MediaDownloader.INSTANCE;
          x9.V(containerKey, "Cannot return null from a non-@Nullable @Provides method");
          bindingParent.mediaDownloader = containerKey;
        }

        public ShareAppDialogInjector(ShareAppDialogFragment bindingObj) {
        }
      }

      public final class VideoFeedFragmentFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object o) {
          return new VideoFeedFragmentInjector((VideoFeedFragment) o);
        }

        public VideoFeedFragmentFactory(FeedBuilderProvider feedBuilderProvider) {
        }
      }

      /**
       * Same bindings as VideoFragment, stored under the field names preferences and
       * upwardFactory.
       */
      public final class VideoFeedFragmentInjector implements AndroidInjector {
        @Override
        public void inject(Object o) {
          VideoFeedFragment bindingParent = (VideoFeedFragment) o;
          bindingParent.androidInjector = PlaybackComponent.this.feedInjectorMap();
          bindingParent.preferences = PlaybackComponent.providePlaybackPrefs(PlaybackComponent.this);
          bindingParent.viewModelFactory = new ProviderMapViewModelFactory(ImmutableMap.b(VideoFeedViewModel.class, PlaybackComponent.this.feedViewModelProvider, PlayerViewModel.class, PlaybackComponent.this.playerViewModelProvider));
          bindingParent.playerProvider = PlaybackComponent.this.playerProvider.get();
          bindingParent.eventTracker = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
        }

        public VideoFeedFragmentInjector(VideoFeedFragment bindingObj) {
        }
      }

      public final class NewsDetailFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object o) {
          return new NewsDetailInjector((NewsDetailFragment) o, null);
        }

        public NewsDetailFactory(FeedBuilderProvider feedBuilderProvider) {
        }
      }

      /**
       * Scope for one NewsDetailFragment; adds the RelatedVideosCarouselFragment binding to this
       * playback scope's map.
       */
      public final class NewsDetailInjector implements AndroidInjector {
        public Provider<Object> relatedVideosCarouselFactoryProvider;

        @Override
        public void inject(Object o) {
          NewsDetailFragment bindingParent = (NewsDetailFragment) o;
          bindingParent.androidInjector = newsDetailInjectorMap();
          bindingParent.viewModelFactory = new ProviderMapViewModelFactory(ImmutableMap.b(VideoFeedViewModel.class, PlaybackComponent.this.feedViewModelProvider, PlayerViewModel.class, PlaybackComponent.this.playerViewModelProvider));
          // Receives a VideoEventLogger, while the carousel below gets the EventRouter itself.
          bindingParent.analytics = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
        }

        public final class RelatedVideosCarouselFactory implements AndroidInjector.Factory {
          @Override
          public AndroidInjector create(Object o) {
            return new RelatedVideosCarouselInjector((RelatedVideosCarouselFragment) o);
          }

          public RelatedVideosCarouselFactory(FeedBuilderProvider feedBuilderProvider) {
          }
        }

        /**
         * Injects a carousel with the news detail map and the app-wide EventRouter.
         */
        public final class RelatedVideosCarouselInjector implements AndroidInjector {
          @Override
          public void inject(Object o) {
            RelatedVideosCarouselFragment bindingParent = (RelatedVideosCarouselFragment) o;
            bindingParent.androidInjector = NewsDetailInjector.this.newsDetailInjectorMap();
            bindingParent.analyticsService = AppComponent.this.eventRouterProvider.get();
          }

          public RelatedVideosCarouselInjector(RelatedVideosCarouselFragment bindingObj) {
          }
        }

        /**
         * Ten bindings: the nine from feedInjectorMap plus RelatedVideosCarouselFragment. Keep
         * both lists, and the 10 above, in step.
         */
        public final DispatchingAndroidInjector<Object> newsDetailInjectorMap() {
          x9.N(10, "expectedSize");
          ImmutableMap.Builder builder = new ImmutableMap.Builder<>(10);
          builder.b(FeedActivity.class, AppComponent.this.feedBuilderProvider);
          builder.b(SplashActivity.class, AppComponent.this.splashBuilderProvider);
          builder.b(RelatedVideosPagerActivity.class, AppComponent.this.relatedVideosBuilderProvider);
          builder.b(FeedFragment.class, FeedInjector.this.feedBindingProvider);
          builder.b(VideoFragment.class, PlaybackComponent.this.videoFragmentFactoryProvider);
          builder.b(VideoFeedFragment.class, PlaybackComponent.this.videoFeedFragmentFactoryProvider);
          builder.b(ShareVideoDialogFragment.class, PlaybackComponent.this.shareVideoDialogFactoryProvider);
          builder.b(ShareAppDialogFragment.class, PlaybackComponent.this.shareAppDialogFactoryProvider);
          builder.b(NewsDetailFragment.class, PlaybackComponent.this.newsDetailFactoryProvider);
          builder.b(RelatedVideosCarouselFragment.class, this.relatedVideosCarouselFactoryProvider);
          ImmutableMap injectors = builder.a();
          return DispatchingAndroidInjector_Factory.newInstance(injectors, RegularImmutableMap.l);
        }

        public NewsDetailInjector(NewsDetailFragment bindingObj, FeedBuilderProvider feedBuilderProvider) {
          // Set at construction because newsDetailInjectorMap reads it on every injection.
          this.relatedVideosCarouselFactoryProvider = new PlayerBuilderProvider(this);
        }
      }
    }

    /**
     * Each FeedFragment gets a new PlaybackComponent, so cached view models and players live per
     * FeedFragment, not per activity.
     */
    public final class FeedFragmentFactory implements AndroidInjector.Factory {
      @Override
      public AndroidInjector create(Object o) {
        return new PlaybackComponent((FeedFragment) o, null);
      }

      public FeedFragmentFactory(FeedBuilderProvider feedBuilderProvider) {
      }
    }
  }
}
