/*
 * Sends analytics conversion events as a video plays, keyed to playback position. track collects
 * the fragment's positionFlow on the Default dispatcher, passes on a position only when
 * isSameMilestone differs from the last one passed, and maps each nonzero position to one of three
 * event names by range.
 */
package app.player.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConversionTrackingJob(fragment: VideoFragment) {

    private val fragment = fragment

    suspend fun track() {
        withContext(Dispatchers.Default){
            // The predicate gets the last emitted value and the new one; a true result drops the
            // new position, so an event repeats only when isSameMilestone reports a change.
            fragment.positionFlow.asFlow().distinctUntilChanged { old, new ->
                fragment.isSameMilestone(old, new)
            }.collect {
                // Zero is skipped, and positions under 3000 match no branch, so 2500 sends
                // nothing, 12000 sends video_watch_conversion and 20000 sends
                // video_thruplay_conversion.
                if(it != 0L)
                    when {
                        (it in 3000..9999) -> {
                            //in 3 seconds of the video
                            val eventTracker = fragment.eventTracker
                            val data = fragment.videoData
                            Timber.d("track video view")
                            // A new map for each event keeps fields from one track call out of the
                            // next.
                            val properties = HashMap<Any, Any>()
                            eventTracker.addVideoFields(properties, data)
                            eventTracker.analytics.track(
                                null,
                                "video_view_conversion",
                                properties
                            )
                        }
                        (it in 10000..14999) -> {
                            //in 10 seconds of the video
                            val eventTracker = fragment.eventTracker
                            val data = fragment.videoData
                            Timber.d("track video watch")
                            val properties = HashMap<Any, Any>()
                            eventTracker.addVideoFields(properties, data)
                            eventTracker.analytics.track(
                                null,
                                "video_watch_conversion",
                                properties
                            )
                        }
                        (it >= 15000) -> {
                            //in 15 seconds of the video
                            val eventTracker = fragment.eventTracker
                            // The range has no upper bound, so every later position that passes
                            // the filter sends thruplay again.
                            val data = fragment.videoData
                            Timber.d("track video thruplay")
                            val properties = HashMap<Any, Any>()
                            eventTracker.addVideoFields(properties, data)
                            eventTracker.analytics.track(
                                null,
                                "video_thruplay_conversion",
                                properties
                            )
                        }
                    }
            }
        }

    }

}
