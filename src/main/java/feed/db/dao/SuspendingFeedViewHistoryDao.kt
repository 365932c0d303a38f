package feed.db.dao

import feed.db.entity.VideoViewRecord

/**
 * The suspend form of FeedViewHistoryDao's calls, for Kotlin callers. FeedViewHistoryDao
 * redeclares each of them in its continuation-passing form.
 */
interface SuspendingFeedViewHistoryDao {

    suspend fun deleteAll()

    suspend fun getAll(): List<VideoViewRecord>

    suspend fun insert(record: VideoViewRecord)
}
