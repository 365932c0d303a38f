package app.feed.repo;

import javax.inject.Provider;

import app.feed.api.FeedApi;
import feed.db.dao.FeedViewHistoryDao;

/**
 * Each get() builds a new FeedRepositoryImpl; nothing is cached between calls.
 */
public final class RepositoryFactory implements Provider {


    /**
     * localSource supplies the FeedApi and remoteSource the view-history DAO, in constructor
     * order.
     */
    public final Provider<FeedApi> localSource;
    public final Provider<FeedViewHistoryDao> remoteSource;

    public RepositoryFactory(Provider<FeedApi> localSource, Provider<FeedViewHistoryDao> remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public Object get() {
        FeedApi localSource = this.localSource.get();
        FeedViewHistoryDao remoteSource = this.remoteSource.get();
        return new FeedRepositoryImpl(localSource, remoteSource);
    }
}
