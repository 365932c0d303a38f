package analytics

import app.analytics.VideoEventLogger
import app.events.Event
import app.events.EventTarget
import app.feed.model.InteractionType
import app.recommendation.analytics.RecommendationEventTracker
import com.ixnenia.test.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class EventRouterTest : AppTest() {

    /**
     * The app's EventRouter hands each event, aimed at all targets or at Firebase, to the Firebase sink exactly once,
     * with its parameters; the video and recommendation loggers reach the sink through it.
     */
    @Test
    fun eventsReachTheSinkOnce() {
        val router = app.analyticsService
        router.onEvent(Event(null, "page_change", hashMapOf<Any, Any>("page" to 2), 1))
        router.track(EventTarget.FIREBASE, "swipe", mapOf("direction" to "up"))
        val video = runBlocking { app.feedRepository.loadVideoDetails(null, null) }.videos[0]
        VideoEventLogger(router).logInteraction(InteractionType.POSITIVE, 3, video, 0)
        RecommendationEventTracker(router, video, video.relatedVideos[0], 1).trackViewConversion()

        assertEquals(listOf("page_change {page=2}"), events("page_change"))
        assertEquals(listOf("swipe {direction=up}"), events("swipe"))
        val interaction = events("interaction_click").single()
        for (part in listOf("video_id=${video.id}", "type=positive", "count=3", "primary_tag=")) {
            assertTrue(interaction, part in interaction)
        }
        val conversion = events("video_view_conversion").single()
        assertTrue(conversion, "parent_video_id=${video.id}" in conversion && "url=${video.relatedVideos[0].url}" in conversion)
    }

    private fun events(name: String) = ShadowLog.getLogsForTag("FA").map { it.msg.removePrefix("Logging event: ") }
        .filter { it.startsWith("$name ") }
}
