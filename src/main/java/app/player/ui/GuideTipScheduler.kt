package app.player.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class GuideTipScheduler(fragment: VideoFragment) {

    private val fragment = fragment

    /**
     * Suspends until positionFlow completes or the caller is cancelled. Consecutive positions
     * judged equivalent by isSameMilestone are dropped.
     */
    suspend fun schedule() {
        withContext(Dispatchers.Default){
            fragment.positionFlow.asFlow().distinctUntilChanged { old, new ->
                fragment.isSameMilestone(old, new)
            }.collect {
                if(it != 0L)
                    // showTooltips runs on Main. Both branches call it, so any position from 10000
                    // up (e.g. 12000 or 40000) calls it again.
                    withContext(Dispatchers.Main){
                        when {
                            (it in 10000..14999) -> {
                                //in 10 seconds of the video
                                fragment.showTooltips()
                            }
                            (it >= 15000) -> {
                                //in 15 seconds of the video
                                fragment.showTooltips()
                            }
                        }
                    }
            }
        }

    }

}
