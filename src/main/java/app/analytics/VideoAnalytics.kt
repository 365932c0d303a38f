@file:JvmName("VideoAnalytics")
@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")

package app.analytics

import app.feed.model.ActionResult
import app.feed.model.ShareTarget
import app.feed.model.VideoData

/** The analytics value of a share result: "success", "failure", "cancel" or "unknown". */
fun ActionResult.analyticsName(): String = name.lowercase()

/** The text that names the video: its title, or its description when the title is blank. */
fun VideoData.titleText(): String = if (title.isNullOrBlank()) description.orEmpty() else title

/** [VideoEventLogger.logVideoShare] under the argument names Kotlin callers use. */
fun VideoEventLogger.logVideoShare(
    platform: ShareTarget,
    source: String,
    videoData: VideoData,
    videoRank: Int,
    result: ActionResult
) = logVideoShare(platform, source, videoData, videoRank, result)

/** [VideoEventLogger.logAppShare] under the argument names Kotlin callers use. */
fun VideoEventLogger.logAppShare(
    platform: ShareTarget,
    source: String,
    videoData: VideoData,
    videoRank: Int,
    result: ActionResult
) = logAppShare(platform, source, videoData, videoRank, result)
