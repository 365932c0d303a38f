package app.background

import com.ixnenia.app.IxneniaApplication
import i.f.a.d.h.i.x9

/**
 * Save the max view history items before loading.
 * After loading ensure that the max is not exceeded
 */
suspend fun purgeViewHistoryCoroutine(application: IxneniaApplication) {
    val savedMaxSize =
            x9.Q0(i.f.d.y.a.a).c("maxHistorySize")
    val watchHistory = application.feedRepository.loadWatchHistory()
    // Going over the limit clears the whole cache rather than trimming the oldest items.
    if (watchHistory.size > savedMaxSize) {
        application.feedRepository.clearCache()
    }
}
