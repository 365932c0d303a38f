/*
 * Declares the video repository's suspending operations: reading the watch history, clearing the
 * cache, saving or removing a user's interaction on a video, loading a page of video details, and
 * recording watch progress with separate local and server flags. The default arguments serve only
 * Kotlin callers, because overriding implementations cannot declare defaults of their own.
 */
package app.feed.repo

import app.feed.model.InteractionType
import app.feed.model.VideoData
import app.feed.model.VideoDataResult
import feed.db.entity.VideoViewRecord

/**
 * The suspend form of VideoRepository's methods, for Kotlin callers and implementations.
 * VideoRepository redeclares each of them for Java with its continuation.
 */
interface SuspendingVideoRepository {

    suspend fun loadWatchHistory(): List<VideoViewRecord>

    suspend fun clearCache()

    suspend fun saveInteraction(videoData: VideoData, interactionType: InteractionType)

    suspend fun removeInteraction(videoData: VideoData, interactionType: InteractionType)

    /** A null offset asks for the first page; videoId is the video that page should start with. */
    suspend fun loadVideoDetails(offset: Long? = null, videoId: String? = null): VideoDataResult

    suspend fun updateWatchProgress(
        videoData: VideoData,
        position: Long,
        duration: Long,
        recordViewLocally: Boolean,
        sendPingToServer: Boolean
    )
}
