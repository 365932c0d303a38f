/*
 * Dagger provider that builds a fresh OkHttpClient on each get() from the session store it is
 * handed. The store feeds an AuthInterceptor, registered before AppVersionInterceptor, so OkHttp
 * passes each outgoing request through the auth interceptor first and the version interceptor sees
 * its result.
 */
package app.network.di;

import dagger.internal.Preconditions;

import app.auth.session.SessionStore;
import kotlin.jvm.internal.Intrinsics;


import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider {

    public final ModuleCompanion networkModule;
    public final Provider<? extends SessionStore> userRepositoryProvider;

    @Override
    public Object get() {
        SessionStore userRepository = userRepositoryProvider.get();
        // getClass() serves as a null check, throwing NullPointerException if the module was not
        // supplied.
        networkModule.getClass();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor(userRepository);
        AppVersionInterceptor versionInterceptor = new AppVersionInterceptor();
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(versionInterceptor);
        OkHttpClient client = builder.build();
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    public OkHttpClientProvider(ModuleCompanion networkModule, Provider<? extends SessionStore> userRepositoryProvider) {
        this.networkModule = networkModule;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
