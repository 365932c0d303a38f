package app.background

import com.ixnenia.app.IxneniaApplication
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Save the max view history items before loading.
 * After loading ensure that the max is not exceeded
 */
suspend fun purgeViewHistoryCoroutine(application: IxneniaApplication) {
    val savedMaxSize =
            Firebase.remoteConfig.getLong("maxHistorySize")
    val watchHistory = application.feedRepository.loadWatchHistory()
    // Going over the limit clears the whole cache rather than trimming the oldest items.
    if (watchHistory.size > savedMaxSize) {
        application.feedRepository.clearCache()
    }
}
