package app.feed.repo

import app.feed.api.FeedApi
import feed.db.dao.FeedViewHistoryDao
import feed.db.entity.VideoViewRecord
import app.feed.model.InteractionType
import app.feed.model.Interactions
import app.feed.model.RelatedVideo
import app.feed.model.Tag
import app.feed.model.VideoData
import app.feed.model.VideoDataResult
import app.feed.model.videoData
import app.media.VideoSource
import app.util.TextViewUtils
import com.ixnenia.feed.api.InteractionDTO
import com.ixnenia.feed.api.VideoViewDTO
import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of VideoRepository backed by the feed API service and the local view history DAO.
 */
class FeedRepositoryImpl(
    private val apiService: FeedApi,
    private val feedViewHistoryDao: FeedViewHistoryDao
) : VideoRepository {
    /**
     * Simple in-memory cache for video data pages. Keyed by the offset (or 0 for offset=null)
     * and the video asked to come first (videoId).
     */
    private val pageCache = ConcurrentHashMap<Pair<Long, String?>, VideoDataResult>()

    /**
     * Load a page of video data. Uses cache if available, otherwise fetches from API.
     */
    override suspend fun loadVideoDetails(offset: Long?, videoId: String?): VideoDataResult {

        // Use offset as cache key, default 0 for the null (first page), with the videoId
        val cacheKey = Pair(offset ?: 0L, videoId)
        // A null token and a token of 0 share one entry. Entries are never evicted.
        if (pageCache.containsKey(cacheKey)) {
            // Return cached data
            return pageCache[cacheKey]!!
        }
        // Fetch from remote API
        val response = apiService.fetchVideoList(offset, videoId)
        // Map API DTOs to internal model objects
        val videoList = response.videos.map { dto ->
            val relatedList = dto.relatedVideos.filter { it.url.contains("youtube.com") }
                .map { relatedVideo ->
                    RelatedVideo(
                        relatedVideo.url,
                        if (relatedVideo.url.contains("youtube.com")) VideoSource.YOUTUBE else VideoSource.UNKNOWN
                    )
                }
            videoData(
                id = dto.id,
                title = dto.title,
                description = dto.description,
                link = dto.link,
                sourceLink = dto.sourceLink,
                downloadLink = dto.downloadLink,
                categoryId = dto.categoryId,
                categoryTitle = dto.categoryTitle,
                uploadedAt = dto.uploadedAt,
                interactions = Interactions(
                    dto.interactions.fbShare,
                    dto.interactions.likeReaction,
                    dto.interactions.sadReaction,
                    dto.interactions.views,
                    dto.interactions.wsShare
                ),
                tags = dto.tags.map { tag ->
                    Tag(tag.id, tag.isPrimary, tag.title, tag.iconId)
                },
                relatedVideos = relatedList
            )
        }
        // nextOffset is passed through unchanged as the token for the following page.
        val result = VideoDataResult(videoList, response.nextOffset)
        // Store result in cache
        pageCache[cacheKey] = result
        return result
    }

    /**
     * Sends the interaction for the given video to the server.
     */
    override suspend fun saveInteraction(data: VideoData, interaction: InteractionType) {
        apiService.postInteraction(
            dto = InteractionDTO(data.id, TextViewUtils.toTypeString(interaction))
        )
    }

    /**
     * Record a view of the video. If recordViewLocally is true, saves to local DB.
     * If sendPingToServer is true, posts the view data to the backend server.
     */
    override suspend fun updateWatchProgress(
        data: VideoData,
        position: Long,
        duration: Long,
        recordViewLocally: Boolean,
        sendPingToServer: Boolean
    ) {
        // The two flags are independent, so a view may be stored locally, sent to the server,
        // both, or neither.
        if (recordViewLocally) {
            // Record this view in the local database
            feedViewHistoryDao.insert(VideoViewRecord(data.id))
        }
        if (sendPingToServer) {
            // Long division truncates toward zero, so 30000 of 120000 gives 25 and 119999 of
            // 120000 gives 99. A duration never known (0) gives 0.
            val progressPercent = if (duration > 0) (100 * position / duration).toInt() else 0
            apiService.postView(VideoViewDTO(position, progressPercent, data.id))
        }
    }

    /**
     * Clear the locally stored view history.
     */
    override suspend fun clearCache() {
        // Only the DAO rows are removed; pageCache keeps its entries.
        feedViewHistoryDao.deleteAll()
    }

    /**
     * Removes the interaction for the given video on the server.
     */
    override suspend fun removeInteraction(data: VideoData, interaction: InteractionType) {
        apiService.deleteInteraction(
            dto = InteractionDTO(data.id, TextViewUtils.toTypeString(interaction))
        )
    }

    /**
     * Retrieve the list of watched videos from the local database.
     */
    override suspend fun loadWatchHistory(): List<VideoViewRecord> {
        // Fetch all watched video records from the local DAO
        return feedViewHistoryDao.getAll()
    }
}
