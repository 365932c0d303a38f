/*
 * Builds the app's object graph: the constructor wires application-wide providers, and those
 * wrapped in DoubleCheck build their value on the first get and return it afterwards. Nested
 * injector classes form narrower scopes: one per activity injection, and a PlaybackComponent per
 * FeedFragment. A DispatchingAndroidInjector finds the provider keyed by an instance's class and
 * gets a fresh factory from it. That factory's create returns an injector whose inject fills the
 * instance's fields. Inner scopes reach outer providers through their enclosing instances, so each
 * inner map repeats every outer key and adds its own.
 */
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
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.ViewModel;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import media.download.MediaDownloader;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponent {
  public final Application application;
  /**
   * These three are the activity entries in every injector map here, nested scopes included.
   */
  public Provider<Object> feedBuilderProvider;
  public Provider<Object> splashBuilderProvider;
  public Provider<Object> relatedVideosBuilderProvider;
  /**
   * Returns the Application given to the constructor on every get.
   */
  public Provider<Application> applicationProvider;
  public Provider<SharedPreferences> sharedPreferencesProvider;
  public Provider<SharedPrefsSessionStore> sessionStoreProvider;
  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<ConfigService> configServiceProvider;
  public Provider<AppConfigProviderImpl> configRepositoryProvider;
  public Provider<FeedApi> feedApiProvider;
  public Provider<FeedViewHistoryDao> viewHistoryDaoProvider;
  public Provider<FeedRepositoryImpl> videoRepositoryProvider;
  public Provider<EventRouter> eventRouterProvider;
  public Provider<com.google.android.exoplayer2.upstream.cache.Cache> mediaCacheProvider;

  /**
   * Each step reads only fields assigned above it, so moving a line ahead of its inputs hands a
   * null provider to the factory. The module object goes only to the OkHttp and Retrofit
   * providers, and marker is never read.
   */
  public AppComponent(ModuleCompanion module, Application application, FeedBuilderProvider marker) {
    this.application = application;
    this.feedBuilderProvider = new FeedBuilderProvider(this);
    this.splashBuilderProvider = new SplashBuilderProvider(this);
    this.relatedVideosBuilderProvider = new RelatedVideosBuilderProvider(this);
    // Fails with a NullPointerException here, before any provider built on the application exists;
    // the three builder providers above hold only this component.
    Preconditions.checkNotNull(application, "instance cannot be null");
    this.applicationProvider = InstanceFactory.create(application);
    // Not cached here; only the session store built from it is a single instance.
    this.sharedPreferencesProvider = new AuthPreferencesProvider((Provider) this.applicationProvider);
    // Cached, so the OkHttp client provider and the feed view models share one session store.
    this.sessionStoreProvider = DoubleCheck.provider(new SessionStoreFactory(this.sharedPreferencesProvider));
    // okHttpClientProvider is built by OkHttpClientProvider from the session store, and
    // retrofitProvider by RetrofitProvider from that; the config and feed services read
    // retrofitProvider.
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(module, this.sessionStoreProvider));
    this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(module, this.okHttpClientProvider));
    // The config service, feed API and history DAO providers stay unwrapped, while the
    // repositories built from them are cached single instances.
    this.configServiceProvider = new ConfigServiceFactory(this.retrofitProvider);
    this.configRepositoryProvider = DoubleCheck.provider(new ConfigRepositoryFactory(this.configServiceProvider));
    this.feedApiProvider = new FeedServiceProvider(this.retrofitProvider);
    this.viewHistoryDaoProvider = new FeedDaoProvider(this.applicationProvider);
    this.videoRepositoryProvider = DoubleCheck.provider(new RepositoryFactory(this.feedApiProvider, this.viewHistoryDaoProvider));
    // Each get of EventRouterProvider makes a new router, so this cache is what gives every
    // injection point the same EventRouter and Firebase sink.
    this.eventRouterProvider = DoubleCheck.provider(EventRouterProvider.InstanceHolder.INSTANCE);
    // Cached; the source factory of every PlaybackComponent reads the same instance.
    this.mediaCacheProvider = DoubleCheck.provider(new CacheProvider((Provider) this.applicationProvider));
  }

  /**
   * Builds a new map and dispatching injector on each call, keyed only by activity classes; the
   * empty second map registers no string keys. SplashActivity receives it, so it holds no fragment
   * factories.
   */
  public final DispatchingAndroidInjector<Object> activityInjectorMap() {
    ImmutableMap activityInjectors = ImmutableMap.of(FeedActivity.class, this.feedBuilderProvider, SplashActivity.class, this.splashBuilderProvider, RelatedVideosPagerActivity.class, this.relatedVideosBuilderProvider);
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectors, ImmutableMap.of());
  }

  /**
   * Opens a new RelatedVideosInjector on each create; the cast throws ClassCastException for any
   * other instance type, as the casts in the other factories do.
   */
  public final class RelatedVideosBuilder implements AndroidInjector.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return new RelatedVideosInjector((RelatedVideosPagerActivity) instance, null);
    }

    public RelatedVideosBuilder(FeedBuilderProvider marker) {
    }
  }

  /**
   * Scope for one RelatedVideosPagerActivity: its map adds RelatedVideosPagerFragment to the
   * activity keys, and the fragment injector reuses that map.
   */
  public final class RelatedVideosInjector implements AndroidInjector {
    public Provider<Object> relatedVideosPagerFactoryProvider;

    @Override
    public void inject(Object instance) {
      ((RelatedVideosPagerActivity) instance).androidInjector = relatedVideosMap();
    }

    public RelatedVideosInjector(RelatedVideosPagerActivity activity, FeedBuilderProvider marker) {
      // The fragment factory provider holds this scope, so each RelatedVideosPagerFragment
      // injector is tied to this RelatedVideosInjector.
      this.relatedVideosPagerFactoryProvider = new PlayerInjectorProvider(this);
    }

    /**
     * Builds a fresh map on each call, so the activity and its fragment each get their own
     * injector holding the same entries.
     */
    public final DispatchingAndroidInjector<Object> relatedVideosMap() {
      ImmutableMap injectors = ImmutableMap.of(FeedActivity.class, AppComponent.this.feedBuilderProvider, SplashActivity.class, AppComponent.this.splashBuilderProvider, RelatedVideosPagerActivity.class, AppComponent.this.relatedVideosBuilderProvider, RelatedVideosPagerFragment.class, this.relatedVideosPagerFactoryProvider);
      return DispatchingAndroidInjector_Factory.newInstance(injectors, ImmutableMap.of());
    }

    /**
     * Gives the fragment the scope's map and the cached EventRouter itself, not a
     * VideoEventLogger.
     */
    public final class PlayerFragmentInjector implements AndroidInjector {
      public PlayerFragmentInjector(RelatedVideosPagerFragment fragment) {
      }

      @Override
      public void inject(Object instance) {
        RelatedVideosPagerFragment fragment = (RelatedVideosPagerFragment) instance;
        fragment.androidInjector = RelatedVideosInjector.this.relatedVideosMap();
        fragment.analyticsService = AppComponent.this.eventRouterProvider.get();
      }
    }

    public final class PlayerFragmentFactory implements AndroidInjector.Factory {
      @Override
      public AndroidInjector create(Object instance) {
        return new PlayerFragmentInjector((RelatedVideosPagerFragment) instance);
      }

      public PlayerFragmentFactory(FeedBuilderProvider marker) {
      }
    }
  }

  public final class SplashBuilder implements AndroidInjector.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      // Every create builds a new SplashInjector, which keeps no reference to the activity.
      return new SplashInjector((SplashActivity) instance);
    }

    public SplashBuilder(FeedBuilderProvider marker) {
    }
  }

  public final class SplashInjector implements AndroidInjector {
    @Override
    public void inject(Object instance) {
      ((SplashActivity) instance).androidInjector = AppComponent.this.activityInjectorMap();
      // The result is dropped; the call builds the cached feed repository, with its API and
      // history DAO, during splash injection, so later screens get the already built instance.
      AppComponent.this.videoRepositoryProvider.get();
    }

    public SplashInjector(SplashActivity activity) {
    }
  }

  public final class FeedBuilder implements AndroidInjector.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return new FeedInjector((FeedActivity) instance, null);
    }

    public FeedBuilder(FeedBuilderProvider marker) {
    }
  }

  /**
   * Scope for one FeedActivity; its map adds FeedFragment, whose factory opens a new
   * PlaybackComponent on each create.
   */
  public final class FeedInjector implements AndroidInjector {
    public Provider<Object> feedFragmentFactoryProvider;

    @Override
    public void inject(Object instance) {
      FeedActivity activity = (FeedActivity) instance;
      // Built inline, with the same three activity keys plus FeedFragment.
      ImmutableMap injectors = ImmutableMap.of(FeedActivity.class, AppComponent.this.feedBuilderProvider, SplashActivity.class, AppComponent.this.splashBuilderProvider, RelatedVideosPagerActivity.class, AppComponent.this.relatedVideosBuilderProvider, FeedFragment.class, this.feedFragmentFactoryProvider);
      activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, ImmutableMap.of());
      // Each injected activity gets its own ActivityTimer.
      activity.backPressHandler = new ActivityTimer();
    }

    public FeedInjector(FeedActivity activity, FeedBuilderProvider marker) {
      // The FeedFragment factory provider holds this scope, so fragments injected through it reach
      // this activity's FeedInjector.
      this.feedFragmentFactoryProvider = new FeedInjectorProvider(this);
    }

    /**
     * Lets PlaybackComponent's static helpers reach the application-wide providers via
     * component.feedInjector().appComponent().
     */
    final AppComponent appComponent() {
      return AppComponent.this;
    }

    /**
     * Fragment scope and injector for one FeedFragment. Its DoubleCheck providers hold one feed
     * view model, one player view model, one media source loader and one player provider. These
     * are shared by every fragment injected through this component's maps, and a second
     * FeedFragment gets a second set.
     */
    public final class PlaybackComponent implements AndroidInjector {
      public Provider<VideoFeedViewModel> feedViewModelFactory;
      /**
       * The maps handed to fragments hold this cached wrapper, not feedViewModelFactory, which is
       * unwrapped.
       */
      public Provider<ViewModel> feedViewModelProvider;
      public Provider<MediaSourceFactory> mediaSourceFactoryProvider;
      public Provider<MediaSourceLoaderImpl> mediaSourceLoaderImplProvider;
      public Provider<MediaSourceLoader> mediaSourceLoaderProvider;
      public Provider<PlayerViewModel> playerViewModelFactory;
      public Provider<ViewModel> playerViewModelProvider;
      public Provider<DualPlayerProvider> playerProvider;
      public Provider<Object> videoFragmentFactoryProvider;
      public Provider<Object> videoFeedFragmentFactoryProvider;
      public Provider<Object> shareVideoDialogFactoryProvider;
      public Provider<Object> shareAppDialogFactoryProvider;
      public Provider<Object> newsDetailFactoryProvider;

      @Override
      public void inject(Object instance) {
        FeedFragment fragment = (FeedFragment) instance;
        // FeedFragment gets this scope's map, so its child fragments resolve against this
        // PlaybackComponent's providers. Its logger is built inline, the same way
        // provideVideoEventLogger builds one.
        fragment.androidInjector = feedInjectorMap();
        fragment.eventTracker = new VideoEventLogger(AppComponent.this.eventRouterProvider.get());
      }

      /**
       * Each call returns a new VideoEventLogger, yet all of them wrap the one cached EventRouter,
       * so events from every fragment reach the same router.
       */
      public static VideoEventLogger provideVideoEventLogger(PlaybackComponent component) {
        return new VideoEventLogger(component.feedInjector().appComponent().eventRouterProvider.get());
      }

      /**
       * Returns the application's private "playbackPrefs" file. Every call
       * names the same file, so all fragments see the same stored values.
       */
      public static SharedPreferences providePlaybackPrefs(PlaybackComponent component) {
        Context context = component.feedInjector().appComponent().application;
        // Throwing null raises a NullPointerException if FeedModule's companion is missing; the
        // companion is not otherwise used.
        if (FeedModule.Companion == null) {
          throw null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = context.getSharedPreferences("playbackPrefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
      }

      /**
       * Nine keys, matching the expected size: the three activities, FeedFragment from the
       * enclosing FeedInjector, and the five types this scope injects. Each call returns a new
       * injector, and Guava's build throws IllegalArgumentException if a key is put twice.
       */
      public final DispatchingAndroidInjector<Object> feedInjectorMap() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(9);
        builder.put(FeedActivity.class, AppComponent.this.feedBuilderProvider);
        builder.put(SplashActivity.class, AppComponent.this.splashBuilderProvider);
        builder.put(RelatedVideosPagerActivity.class, AppComponent.this.relatedVideosBuilderProvider);
        builder.put(FeedFragment.class, FeedInjector.this.feedFragmentFactoryProvider);
        builder.put(VideoFragment.class, videoFragmentFactoryProvider);
        builder.put(VideoFeedFragment.class, videoFeedFragmentFactoryProvider);
        builder.put(ShareVideoDialogFragment.class, shareVideoDialogFactoryProvider);
        builder.put(ShareAppDialogFragment.class, shareAppDialogFactoryProvider);
        builder.put(NewsDetailFragment.class, newsDetailFactoryProvider);
        ImmutableMap injectors = builder.build();
        return DispatchingAndroidInjector_Factory.newInstance(injectors, ImmutableMap.of());
      }

      private FeedInjector feedInjector() {
        return FeedInjector.this;
      }

      /**
       * Factory providers come first, then the view-model and media chain; a reorder that reads a
       * field before it is assigned passes null into its factory.
       */
      public PlaybackComponent(FeedFragment fragment, FeedBuilderProvider marker) {
        // Five fragment factory providers, each holding this component so its injectors read this
        // component's shared providers.
        this.videoFragmentFactoryProvider = new PlaybackBuilderProvider(this);
        this.videoFeedFragmentFactoryProvider = new PlaybackInjectorProvider(this);
        this.shareVideoDialogFactoryProvider = new PlaybackBuilderFactory(this);
        this.shareAppDialogFactoryProvider = new ControlsBuilderProvider(this);
        this.newsDetailFactoryProvider = new ControlsFactory(this);
        // Passes the application-wide cached repository and session store providers, so the feed
        // view model of every PlaybackComponent draws on the same instances.
        this.feedViewModelFactory = new VideoFeedViewModelFactory(AppComponent.this.applicationProvider, (Provider) AppComponent.this.videoRepositoryProvider, (Provider) AppComponent.this.sessionStoreProvider);
        this.feedViewModelProvider = DoubleCheck.provider((Provider) this.feedViewModelFactory);
        this.mediaSourceFactoryProvider = new PlayerConfigProvider(AppComponent.this.applicationProvider, AppComponent.this.mediaCacheProvider);
        this.mediaSourceLoaderImplProvider = new MediaSourceLoaderProvider(this.mediaSourceFactoryProvider);
        // Only the loader is cached; the MediaSourceFactory and MediaSourceLoaderImpl providers it is
        // built from are not wrapped.
        this.mediaSourceLoaderProvider = DoubleCheck.provider((Provider) this.mediaSourceLoaderImplProvider);
        // Built on the cached loader, so one MediaSourceLoader serves this component's player view
        // model.
        this.playerViewModelFactory = new PlayerViewModelFactory(AppComponent.this.applicationProvider, this.mediaSourceLoaderProvider);
        this.playerViewModelProvider = DoubleCheck.provider((Provider) this.playerViewModelFactory);
        // One DualPlayerProvider per PlaybackComponent; VideoFragment and VideoFeedFragment both
        // receive it.
        this.playerProvider = DoubleCheck.provider(new PlayerProviderFactory(AppComponent.this.applicationProvider));
      }

      public final class VideoFragmentFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object instance) {
          return new VideoFragmentInjector((VideoFragment) instance);
        }

        public VideoFragmentFactory(FeedBuilderProvider marker) {
        }
      }

      public final class VideoFragmentInjector implements AndroidInjector {
        @Override
        public void inject(Object instance) {
          VideoFragment fragment = (VideoFragment) instance;
          fragment.androidInjector = PlaybackComponent.this.feedInjectorMap();
          // A new view-model factory on each injection, but its two entries are this component's
          // cached providers. VideoFragment, VideoFeedFragment and NewsDetailFragment injected
          // here therefore see the same view-model providers.
          fragment.viewModelFactory = new ProviderMapViewModelFactory(ImmutableMap.of(VideoFeedViewModel.class, PlaybackComponent.this.feedViewModelProvider, PlayerViewModel.class, PlaybackComponent.this.playerViewModelProvider));
          fragment.playerProvider = PlaybackComponent.this.playerProvider.get();
          fragment.eventTracker = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
          fragment.playbackPrefs = PlaybackComponent.providePlaybackPrefs(PlaybackComponent.this);
        }

        public VideoFragmentInjector(VideoFragment fragment) {
        }
      }

      public final class ShareVideoDialogFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object instance) {
          return new ShareVideoDialogInjector((ShareVideoDialogFragment) instance);
        }

        public ShareVideoDialogFactory(FeedBuilderProvider marker) {
        }
      }

      public final class ShareVideoDialogInjector implements AndroidInjector {
        @Override
        public void inject(Object instance) {
          ShareVideoDialogFragment fragment = (ShareVideoDialogFragment) instance;
          // Throwing null raises a NullPointerException if ComponentBase's companion is missing;
          // after that the static MediaDownloader instance is null-checked and handed over.
          if (ComponentBase.Companion == null) {
            throw null;
          }
          MediaDownloader mediaDownloader = MediaDownloader.INSTANCE;
          Preconditions.checkNotNull(mediaDownloader, "Cannot return null from a non-@Nullable @Provides method");
          fragment.mediaDownloader = mediaDownloader;
          fragment.eventTracker = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
        }

        public ShareVideoDialogInjector(ShareVideoDialogFragment fragment) {
        }
      }

      public final class ShareAppDialogFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object instance) {
          return new ShareAppDialogInjector((ShareAppDialogFragment) instance);
        }

        public ShareAppDialogFactory(FeedBuilderProvider marker) {
        }
      }

      public final class ShareAppDialogInjector implements AndroidInjector {
        @Override
        public void inject(Object instance) {
          ShareAppDialogFragment fragment = (ShareAppDialogFragment) instance;
          // Sets the same two fields as ShareVideoDialogInjector, logger first.
          fragment.eventTracker = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
          if (ComponentBase.Companion == null) {
            throw null;
          }
          MediaDownloader mediaDownloader = MediaDownloader.INSTANCE;
          Preconditions.checkNotNull(mediaDownloader, "Cannot return null from a non-@Nullable @Provides method");
          fragment.mediaDownloader = mediaDownloader;
        }

        public ShareAppDialogInjector(ShareAppDialogFragment fragment) {
        }
      }

      public final class VideoFeedFragmentFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object instance) {
          return new VideoFeedFragmentInjector((VideoFeedFragment) instance);
        }

        public VideoFeedFragmentFactory(FeedBuilderProvider marker) {
        }
      }

      /**
       * Same bindings as VideoFragment, stored under the field names playbackPrefs and
       * viewModelFactory.
       */
      public final class VideoFeedFragmentInjector implements AndroidInjector {
        @Override
        public void inject(Object instance) {
          VideoFeedFragment fragment = (VideoFeedFragment) instance;
          fragment.androidInjector = PlaybackComponent.this.feedInjectorMap();
          fragment.playbackPrefs = PlaybackComponent.providePlaybackPrefs(PlaybackComponent.this);
          fragment.viewModelFactory = new ProviderMapViewModelFactory(ImmutableMap.of(VideoFeedViewModel.class, PlaybackComponent.this.feedViewModelProvider, PlayerViewModel.class, PlaybackComponent.this.playerViewModelProvider));
          fragment.playerProvider = PlaybackComponent.this.playerProvider.get();
          fragment.eventTracker = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
        }

        public VideoFeedFragmentInjector(VideoFeedFragment fragment) {
        }
      }

      public final class NewsDetailFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object instance) {
          // Each create opens a new NewsDetailInjector with its own carousel factory provider.
          return new NewsDetailInjector((NewsDetailFragment) instance, null);
        }

        public NewsDetailFactory(FeedBuilderProvider marker) {
        }
      }

      /**
       * Scope nested inside PlaybackComponent for one NewsDetailFragment: its map adds
       * RelatedVideosCarouselFragment, and its view-model factory shares this PlaybackComponent's
       * cached view models.
       */
      public final class NewsDetailInjector implements AndroidInjector {
        public Provider<Object> relatedVideosCarouselFactoryProvider;

        @Override
        public void inject(Object instance) {
          NewsDetailFragment fragment = (NewsDetailFragment) instance;
          fragment.androidInjector = newsDetailInjectorMap();
          fragment.viewModelFactory = new ProviderMapViewModelFactory(ImmutableMap.of(VideoFeedViewModel.class, PlaybackComponent.this.feedViewModelProvider, PlayerViewModel.class, PlaybackComponent.this.playerViewModelProvider));
          // The logger goes into a field named analytics, unlike the eventTracker fields of the
          // sibling fragments.
          fragment.analytics = PlaybackComponent.provideVideoEventLogger(PlaybackComponent.this);
        }

        public final class RelatedVideosCarouselFactory implements AndroidInjector.Factory {
          @Override
          public AndroidInjector create(Object instance) {
            return new RelatedVideosCarouselInjector((RelatedVideosCarouselFragment) instance);
          }

          public RelatedVideosCarouselFactory(FeedBuilderProvider marker) {
          }
        }

        public final class RelatedVideosCarouselInjector implements AndroidInjector {
          @Override
          public void inject(Object instance) {
            RelatedVideosCarouselFragment fragment = (RelatedVideosCarouselFragment) instance;
            // Carousels reuse the news detail map, so they can also inject anything
            // PlaybackComponent can.
            fragment.androidInjector = NewsDetailInjector.this.newsDetailInjectorMap();
            // Carousels get the cached EventRouter itself, as RelatedVideosPagerFragment does, not
            // a VideoEventLogger.
            fragment.analyticsService = AppComponent.this.eventRouterProvider.get();
          }

          public RelatedVideosCarouselInjector(RelatedVideosCarouselFragment fragment) {
          }
        }

        /**
         * Ten keys: feedInjectorMap's nine plus RelatedVideosCarouselFragment. This map is built
         * separately, so a key added to feedInjectorMap is absent here until it is repeated, and
         * DispatchingAndroidInjector throws for a class with no factory.
         */
        public final DispatchingAndroidInjector<Object> newsDetailInjectorMap() {
          ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(10);
          builder.put(FeedActivity.class, AppComponent.this.feedBuilderProvider);
          builder.put(SplashActivity.class, AppComponent.this.splashBuilderProvider);
          builder.put(RelatedVideosPagerActivity.class, AppComponent.this.relatedVideosBuilderProvider);
          builder.put(FeedFragment.class, FeedInjector.this.feedFragmentFactoryProvider);
          builder.put(VideoFragment.class, PlaybackComponent.this.videoFragmentFactoryProvider);
          builder.put(VideoFeedFragment.class, PlaybackComponent.this.videoFeedFragmentFactoryProvider);
          builder.put(ShareVideoDialogFragment.class, PlaybackComponent.this.shareVideoDialogFactoryProvider);
          builder.put(ShareAppDialogFragment.class, PlaybackComponent.this.shareAppDialogFactoryProvider);
          builder.put(NewsDetailFragment.class, PlaybackComponent.this.newsDetailFactoryProvider);
          builder.put(RelatedVideosCarouselFragment.class, this.relatedVideosCarouselFactoryProvider);
          ImmutableMap injectors = builder.build();
          return DispatchingAndroidInjector_Factory.newInstance(injectors, ImmutableMap.of());
        }

        public NewsDetailInjector(NewsDetailFragment fragment, FeedBuilderProvider marker) {
          // Keeps this scope in the provider, so carousel injectors reach newsDetailInjectorMap.
          this.relatedVideosCarouselFactoryProvider = new PlayerBuilderProvider(this);
        }
      }
    }

    /**
     * Each create returns a new PlaybackComponent, which is itself the FeedFragment's injector, so
     * every FeedFragment gets its own view models and player provider.
     */
    public final class FeedFragmentFactory implements AndroidInjector.Factory {
      @Override
      public AndroidInjector create(Object instance) {
        return new PlaybackComponent((FeedFragment) instance, null);
      }

      public FeedFragmentFactory(FeedBuilderProvider marker) {
      }
    }
  }
}
