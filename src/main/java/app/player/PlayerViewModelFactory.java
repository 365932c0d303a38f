package app.player;

import android.app.Application;

import javax.inject.Provider;

import app.player.media.MediaSourceLoader;

public final class PlayerViewModelFactory implements Provider {

    public final Provider<Application> applicationProvider;
    public final Provider<MediaSourceLoader> mediaStoreProvider;

    public PlayerViewModelFactory(Provider<Application> applicationProvider, Provider<MediaSourceLoader> mediaStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.mediaStoreProvider = mediaStoreProvider;

    }

    @Override
    public Object get() {
        // Providers are resolved on each get(), not at construction, and each call returns a new
        // PlayerViewModel.
        Application application = applicationProvider.get();
        MediaSourceLoader mediaStore = mediaStoreProvider.get();

        return new PlayerViewModel(application,mediaStore);
    }
}
