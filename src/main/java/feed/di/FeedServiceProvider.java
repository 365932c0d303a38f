/*
 * Turns the injected Retrofit into a FeedApi implementation for injection.
 */
package feed.di;

import app.feed.api.FeedApi;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;


import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Produces a FeedApi from the injected Retrofit on every get(). Nothing is cached in this class.
 */
public final class FeedServiceProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        // A null Retrofit from the provider throws here, before create is reached.
        Intrinsics.checkNotNullParameter(retrofit, "baseRetrofit");
        FeedApi feedApi = retrofit.create(FeedApi.class);
        Intrinsics.checkNotNullExpressionValue(feedApi, "baseRetrofit.create(FeedService::class.java)");
        // Both checks reject a null FeedApi; the second reports Dagger's rule that a non-nullable
        // provider may not return null.
        Preconditions.checkNotNull(feedApi, "Cannot return null from a non-@Nullable @Provides method");
        return feedApi;
    }

    public FeedServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
