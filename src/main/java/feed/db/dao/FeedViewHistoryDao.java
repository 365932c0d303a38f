package feed.db.dao;

import java.util.List;

import feed.db.entity.VideoViewRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each operation finishes through the continuation passed as its last argument.
 */
public interface FeedViewHistoryDao extends SuspendingFeedViewHistoryDao {
    Object deleteAll(Continuation<? super Unit> p1);

    Object getAll(Continuation<? super List<VideoViewRecord>> p1);

    Object insert(VideoViewRecord p1, Continuation<? super Unit> p2);
}
