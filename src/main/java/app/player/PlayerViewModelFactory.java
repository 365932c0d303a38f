/*
 * Injection provider that builds a new PlayerViewModel on each get call from the Application and
 * MediaSourceLoader supplied by its two providers.
 */
package app.player;

import android.app.Application;

import javax.inject.Provider;

import app.player.media.MediaSourceLoader;

public final class PlayerViewModelFactory implements Provider {

    public final Provider<Application> applicationProvider;
    public final Provider<MediaSourceLoader> mediaSourceLoaderProvider;

    public PlayerViewModelFactory(Provider<Application> applicationProvider, Provider<MediaSourceLoader> mediaSourceLoaderProvider) {
        this.applicationProvider = applicationProvider;
        this.mediaSourceLoaderProvider = mediaSourceLoaderProvider;

    }

    @Override
    public Object get() {
        // Both providers are asked on every call, so whether the loader is shared depends on how
        // they are scoped.
        Application application = applicationProvider.get();
        MediaSourceLoader mediaSourceLoader = mediaSourceLoaderProvider.get();

        return new PlayerViewModel(application,mediaSourceLoader);
    }
}
