/*
 * Injection provider that builds a new FeedRepositoryImpl on each get call. It takes a FeedApi and
 * a view-history DAO from its two providers.
 */
package app.feed.repo;

import javax.inject.Provider;

import app.feed.api.FeedApi;
import feed.db.dao.FeedViewHistoryDao;

public final class RepositoryFactory implements Provider {


    /**
     * feedApiProvider supplies the FeedApi and viewHistoryDaoProvider the view-history DAO, in constructor
     * order.
     */
    public final Provider<FeedApi> feedApiProvider;
    public final Provider<FeedViewHistoryDao> viewHistoryDaoProvider;

    public RepositoryFactory(Provider<FeedApi> feedApiProvider, Provider<FeedViewHistoryDao> viewHistoryDaoProvider) {
        this.feedApiProvider = feedApiProvider;
        this.viewHistoryDaoProvider = viewHistoryDaoProvider;
    }

    @Override
    public Object get() {
        // Both providers are asked again on every get, so whether the repositories share an API or
        // DAO instance depends on how those providers are scoped.
        FeedApi feedApi = this.feedApiProvider.get();
        FeedViewHistoryDao viewHistoryDao = this.viewHistoryDaoProvider.get();
        return new FeedRepositoryImpl(feedApi, viewHistoryDao);
    }
}
