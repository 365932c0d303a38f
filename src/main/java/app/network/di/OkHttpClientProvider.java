package app.network.di;

import i.f.a.d.h.i.x9;

import app.auth.session.SessionStore;

import o.s.c.h_2;

import p.e0;

/**
 * Provides the HTTP client with the auth and app-version interceptors installed.
 */
public final class OkHttpClientProvider implements n.a.a {

    public final ModuleCompanion networkModule;
    public final n.a.a<SessionStore> userRepositoryProvider;

    @Override
    public Object get() {
        SessionStore userRepository = userRepositoryProvider.get();
        // Calling getClass() throws if the module reference is null.
        networkModule.getClass();
        h_2.e(userRepository, "userRepository");
        e0.a builder = new e0.a();
        AuthInterceptor authInterceptor = new AuthInterceptor(userRepository);
        AppVersionInterceptor versionInterceptor = new AppVersionInterceptor();
        // Interceptors run in the order added, so authentication handling sees the request before
        // the version header is added.
        builder.d_4.add(authInterceptor);
        builder.d_4.add(versionInterceptor);
        e0 client = new e0(builder);
        x9.V(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    public OkHttpClientProvider(ModuleCompanion networkModule, n.a.a<SessionStore> userRepositoryProvider) {
        this.networkModule = networkModule;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
