/*
 * Provider that builds the Retrofit ConfigService: each get call takes a Retrofit from
 * retrofitProvider, asks it to create the ConfigService implementation and returns it, refusing a
 * null result.
 */
package app.config.di;

import app.config.network.ConfigService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ConfigServiceFactory
        implements Provider {

    public final Provider<Retrofit> retrofitProvider;

    @Override public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        if (ConfigModule.Companion == null) {
            // throw null raises a NullPointerException when ConfigModule.Companion is not set.
            throw null;
        }
        Intrinsics.checkNotNullParameter(retrofit, "baseRetrofit");
        ConfigService configService = retrofit.create(ConfigService.class);
        Intrinsics.checkNotNullExpressionValue(configService, "baseRetrofit.create(ConfigService::class.java)");
        // A null service raises a NullPointerException with this message instead of being
        // returned.
        Preconditions.checkNotNull(
                configService, "Cannot return null from a non-@Nullable @Provides method");
        return configService;
    }

    public ConfigServiceFactory(
            Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
