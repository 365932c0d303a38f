/*
 * Declares the feed's suspending backend calls: fetching a page of videos by offset and video id,
 * posting or deleting an interaction, and posting a view record.
 */
package app.feed.api

import com.ixnenia.feed.api.InteractionDTO
import com.ixnenia.feed.api.VideoViewDTO
import com.ixnenia.feed.data.VideoDataResponse

/**
 * The suspend form of FeedApi's calls, for Kotlin callers. FeedApi redeclares each of them with
 * its Retrofit annotations.
 */
interface SuspendingFeedApi {

    suspend fun fetchVideoList(offset: Long?, videoId: String?): VideoDataResponse

    suspend fun postInteraction(dto: InteractionDTO)

    suspend fun postView(dto: VideoViewDTO)

    suspend fun deleteInteraction(dto: InteractionDTO)
}
