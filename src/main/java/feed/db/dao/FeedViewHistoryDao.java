/*
 * Declares the feed view history data operations in suspending form, each taking a Continuation
 * and returning an Object result.
 */
package feed.db.dao;

import java.util.List;

import feed.db.entity.VideoViewRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeedViewHistoryDao extends SuspendingFeedViewHistoryDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<VideoViewRecord>> continuation);

    Object insert(VideoViewRecord record, Continuation<? super Unit> continuation);
}
