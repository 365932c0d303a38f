package feed.db.dao;

import java.util.List;

import feed.db.entity.VideoViewRecord;

import o.n_2;
import o.q.d;

/**
 * Each operation finishes through the continuation passed as its last argument.
 */
public interface FeedViewHistoryDao {
    Object deleteAll(d<? super n_2> p1);

    Object getAll(d<? super List<VideoViewRecord>> p1);

    Object insert(VideoViewRecord p1, d<? super n_2> p2);
}
