/*
 * Sets up process-wide state when the app starts. onCreate builds the dependency component and
 * takes the config repository, session store, video repository and event router from it. It also
 * builds a login controller from the session store and an auth API made with Retrofit. It then
 * registers a process lifecycle observer, turns on Crashlytics collection, creates the default
 * notification channel on Android O and later, gives Firebase Remote Config defaults parsed from
 * an XML resource, and starts the config and anonymous login tasks. The getters and the static
 * login trackers throw UninitializedPropertyAccessException if they read a field before onCreate
 * has set it.
 */
package com.ixnenia.app;

import app.events.Event;
import timber.log.Timber;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.Log;

import com.ixnenia.news.R;

import app.background.InitAppConfigCoroutineKt;
import app.background.LoginAnonymouslyCoroutineKt;
import app.background.PurgeViewHistoryCoroutineKt;
import app.network.di.AppComponent;
import app.network.di.ModuleCompanion;
import app.config.ConfigRepository;
import app.events.EventListener;
import app.feed.repo.VideoRepository;
import app.auth.login.LoginControllerImpl;
import app.auth.login.LoginListener;
import app.auth.session.SessionStore;
import app.login.api.AuthApi;
import app.worker.ExecuteAsyncSafely;
import dagger.internal.Preconditions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.io.IOException;
import java.util.HashMap;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;


import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Retrofit;

/**
 * Acts as the injector host for Android components through HasAndroidInjector, handing out the
 * dispatching injector that onCreate takes from the component.
 */
public final class IxneniaApplication extends Application implements HasAndroidInjector {

    /**
     * Null until onCreate assigns it; androidInjector() throws if it is read before then.
     */
    public DispatchingAndroidInjector<Object> androidInjector;
    public ConfigRepository appConfigProvider;
    public LoginListener loginController;
    public VideoRepository feedRepository;
    /**
     * The same instance is handed to the login controller in onCreate, so the controller and the
     * getUserRepository callers share one session store.
     */
    public SessionStore sessionStore;
    /**
     * Receives the login events that trackLoginSuccess and trackLoginFailure build.
     */
    public EventListener analyticsService;

    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> androidInjector = this.androidInjector;
        if (androidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
            throw null;
        }

        return androidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Plants a DebugTree so Timber calls write to Logcat.
        Timber.plant(new Timber.DebugTree());
        ModuleCompanion module = new ModuleCompanion();

        // Every dependency below comes from this component's providers, so it must exist before
        // any field is assigned.
        AppComponent appComponent = new AppComponent(module, this, null);

        this.androidInjector = appComponent.activityInjectorMap();
        appConfigProvider = appComponent.configRepositoryProvider.get();
        // Must be assigned before the login controller is built, because that constructor receives
        // this field.
        this.sessionStore = appComponent.sessionStoreProvider.get();
        Retrofit retrofit = appComponent.retrofitProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "baseRetrofit");
        // The auth API is created from the component's Retrofit rather than taken from a provider;
        // the checks that follow throw if create returns null.
        AuthApi authService = retrofit.create(AuthApi.class);
        Intrinsics.checkNotNullExpressionValue(authService, "baseRetrofit.create(AuthService::class.java)");
        Preconditions.checkNotNull(authService, "Cannot return null from a non-@Nullable @Provides method");
        this.loginController = new LoginControllerImpl(this.sessionStore, authService);
        this.feedRepository = appComponent.videoRepositoryProvider.get();
        this.analyticsService = appComponent.eventRouterProvider.get();
        // ProcessLifecycleOwner follows the whole process, so its ON_START fires when the app as a
        // whole comes to the foreground, not once for each activity.
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "ProcessLifecycleOwner.get()");
        // The listener calls purgeViewHistory on every ON_START event, so it runs each time that
        // lifecycle starts, not only once at launch.
        lifecycleOwner.getLifecycle().addObserver(new ProcessStartListener(this));

        // Enable Crashlytics data collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // NotificationChannel exists only from API 26, so on older versions this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = getString(R.string.default_notification_channel_id);
            Intrinsics.checkNotNullExpressionValue(id, "getString(R.string.defau…_notification_channel_id)");
            String name = getString(R.string.default_notification_channel_name);

            Intrinsics.checkNotNullExpressionValue(name, "getString(R.string.defau…otification_channel_name)");


            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);

            // If getSystemService returns null, no channel is created and no error is raised.
            if (notificationManager != null) {
                NotificationChannel channel = new
                        NotificationChannel(id, name, importance);

                // Creating a channel whose id already exists does not add a second one, so this
                // can run on every launch.
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Init FireBase
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        Intrinsics.checkNotNullParameter(settingsBuilder, "$receiver");
        // Fetched values stay fresh for 60 seconds, so a fetch within a minute of the last one is
        // served from the cache.
        settingsBuilder.setMinimumFetchIntervalInSeconds(60L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(settings, "builder.build()");
        remoteConfig.setConfigSettingsAsync(settings);

        // Load the remote config defaults from XML
        Context context = getApplicationContext();
        // Gathers one key/value pair per entry element; it stays empty if the resources are
        // missing, and keeps the pairs read before any parse error.
        HashMap valuesToPut = new HashMap();
        // The labeled block lets the missing-resources case skip the parsing and go straight to
        // setDefaultsAsync.
        parseDefaults:
        {
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    break parseDefaults;
                }

                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                // currentTag names the open element so that a TEXT event knows where it belongs;
                // currentKey and currentValue collect the parts of one entry.
                String currentTag = null;
                String currentKey = null;
                String currentValue = null;
                int event = parser.getEventType();

                while (event != XmlPullParser.END_DOCUMENT) {
                    String tagName;
                    if (event == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        tagName = parser.getName();
                        // Only the closing entry element stores a pair: an entry whose key is a
                        // and whose value is b puts a to b, while an entry lacking either child is
                        // logged and dropped.
                        if (tagName.equals("entry")) {
                            if (currentKey != null && currentValue != null) {
                                valuesToPut.put(currentKey, currentValue);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }

                            // Reset so that a key or value from one entry cannot carry over into
                            // the next.
                            currentKey = null;
                            currentValue = null;
                        }

                        // Cleared on every end tag, so text between elements is not taken as a key
                        // or value.
                        currentTag = null;
                    } else if (event == XmlPullParser.TEXT && currentTag != null) {

                        // event is reused here as the tag kind: 0 = key, 1 = value, -1 = other
                        switch (currentTag.hashCode()) {
                            // Each case checks equals after the hash matches; if the name differs,
                            // control falls through into the next case and ends at default with
                            // -1.
                            case 106079:
                                if (currentTag.equals("key")) {
                                    event = 0;
                                    break;
                                }
                            case 111972721:
                                if (currentTag.equals("value")) {
                                    event = 1;
                                    break;
                                }
                            default:
                                event = -1;
                                break;
                        }

                        switch (event) {
                            case 0:
                                currentKey = parser.getText();
                                break;
                            case 1:
                                currentValue = parser.getText();
                                break;
                            default:
                                // Text inside any other element, including entry itself, is logged
                                // and ignored.
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }

                    // event was overwritten by the tag kind above, so the next parser event has to
                    // be read here before the loop test.
                    event = parser.next();
                }
            } catch (XmlPullParserException e) {
                // A parse error stops the reading, but the pairs gathered so far still go to
                // setDefaultsAsync.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            } catch (IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
        }

        // Gives each key from the XML a local value, which is used when no fetched value is
        // available.
        remoteConfig.setDefaultsAsync(valuesToPut);

        // Neither this task nor the ones above are awaited; activated values replace the defaults
        // once the fetch completes.
        remoteConfig.fetchAndActivate();

        /**
         * kick off the application
         */
        ExecuteAsyncSafely.executeAsyncSafely((scope, continuation) -> InitAppConfigCoroutineKt.initAppConfigCoroutine(this, continuation));
        // Started last, after every field that the getters read has been assigned.
        ExecuteAsyncSafely.executeAsyncSafely((scope, continuation) -> LoginAnonymouslyCoroutineKt.loginAnonymouslyCoroutine(this, continuation));
    }



    /**
     * Each call hands a new purge task to executeAsyncSafely, with the given application as its
     * argument.
     */
    public static final void purgeViewHistory(IxneniaApplication application) {
        ExecuteAsyncSafely.executeAsyncSafely((scope, continuation) -> PurgeViewHistoryCoroutineKt.purgeViewHistoryCoroutine(application, continuation));
    }

    /**
     * Sends a login event with method anonymous and success 1. It throws
     * UninitializedPropertyAccessException if onCreate has not yet set analyticsService.
     */
    public static final void trackLoginSuccess(IxneniaApplication application) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", "anonymous");
        params.put("success", 1);
        EventListener analyticsService = application.analyticsService;
        if (analyticsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            throw null;
        }
        analyticsService.onEvent(new Event(null, "login", params, 1));
    }

    /** Instance form, as LoginAnonymouslyCoroutine calls it. */
    public final void trackLoginSuccess() {
        trackLoginSuccess(this);
    }

    /**
     * The failure counterpart of trackLoginSuccess, with the same check that analyticsService is
     * set.
     */
    public static final void trackLoginFailure(IxneniaApplication application) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("method", "anonymous");
        // Only this 0, against 1 on success, separates the two login events, which share their
        // name and method.
        params.put("success", 0);
        EventListener analyticsService = application.analyticsService;
        if (analyticsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            throw null;
        }
        analyticsService.onEvent(new Event(null, "login", params, 1));
    }

    /** Instance form, as LoginAnonymouslyCoroutine calls it. */
    public final void trackLoginFailure() {
        trackLoginFailure(this);
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreate sets the field; the
     * getters below follow the same pattern.
     */
    public final VideoRepository getFeedRepository() {
        VideoRepository feedRepository = this.feedRepository;
        if (feedRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedRepository");
            throw null;
        }

        return feedRepository;
    }

    /** The config repository, read by the background config sync and the video list. */
    public final ConfigRepository getAppConfigProvider() {
        ConfigRepository appConfigProvider = this.appConfigProvider;
        if (appConfigProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfigProvider");
            throw null;
        }

        return appConfigProvider;
    }

    /** The login controller, read by the anonymous login task. */
    public final LoginListener getLoginController() {
        LoginListener loginController = this.loginController;
        if (loginController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginController");
            throw null;
        }

        return loginController;
    }

    /** The session store, read when watched videos are saved. */
    public final SessionStore getUserRepository() {
        SessionStore sessionStore = this.sessionStore;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionStore");
            throw null;
        }

        return sessionStore;
    }
}
