/*
 * Contract for a video data source whose operations are Kotlin suspend functions in Java form.
 * Each takes a Continuation typed with its result, and the returned Object is either that result
 * or the coroutine-suspended marker. Callers in Java must therefore handle both cases or call it
 * from Kotlin.
 */
package app.feed.repo;

import feed.db.entity.VideoViewRecord;
import app.feed.model.InteractionType;
import app.feed.model.VideoData;
import app.feed.model.VideoDataResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface VideoRepository extends SuspendingVideoRepository {

    Object loadWatchHistory(Continuation<? super List<VideoViewRecord>> continuation);

    Object clearCache(Continuation<? super Unit> continuation);

    Object saveInteraction(VideoData videoData, InteractionType interactionType, Continuation<? super Unit> continuation);

    Object removeInteraction(VideoData videoData, InteractionType interactionType, Continuation<? super Unit> continuation);

    /**
     * offset is a boxed Long, so callers may pass null where no offset applies.
     */
    Object loadVideoDetails(Long offset, String videoId, Continuation<? super VideoDataResult> continuation);

    Object updateWatchProgress(VideoData videoData, long position, long duration, boolean recordViewLocally, boolean sendPingToServer, Continuation<? super Unit> continuation);
}
