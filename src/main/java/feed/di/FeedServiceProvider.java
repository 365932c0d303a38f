package feed.di;

import app.feed.api.FeedApi;

import i.f.a.d.h.i.x9;
import o.s.c.h_2;


import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Produces a FeedApi from the injected Retrofit on every get(). Nothing is cached in this class.
 */
public final class FeedServiceProvider implements n.a.a {
    public final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        h_2.e(retrofit, "baseRetrofit");
        // The cast below relies on create returning an object of the requested FeedApi class.
        Object service = retrofit.create(FeedApi.class);
        h_2.d(service, "baseRetrofit.create(FeedService::class.java)");
        FeedApi feedApi = (FeedApi) service;
        x9.V(feedApi, "Cannot return null from a non-@Nullable @Provides method");
        return feedApi;
    }

    public FeedServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }
}
