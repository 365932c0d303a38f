/*
 * Declares the HTTP calls for the feed as Retrofit endpoints: one GET that pages the video list,
 * and three calls that post or delete a user interaction or post a view. Each method takes a
 * Continuation and returns Object, which is how a Kotlin suspend function looks from Java.
 */
package app.feed.api;

import com.ixnenia.feed.api.InteractionDTO;
import com.ixnenia.feed.api.VideoViewDTO;
import com.ixnenia.feed.data.VideoDataResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FeedApi extends SuspendingFeedApi {
    @GET("galaxyapi/client/v1/video/list")
    public Object fetchVideoList(@Query("offset") Long offset, @Query("videoId") String videoId, Continuation<? super VideoDataResponse> continuation);

    @POST("galaxyapi/client/v1/user/interaction")
    public Object postInteraction(@Body InteractionDTO interactionDTO, Continuation<? super Unit> continuation);

    @POST("galaxyapi/client/v1/user/view")
    public Object postView(@Body VideoViewDTO videoViewDTO, Continuation<? super Unit> continuation);

    @HTTP(method = "DELETE", path = "galaxyapi/client/v1/user/interaction", hasBody = true)
    public Object deleteInteraction(@Body InteractionDTO interactionDTO, Continuation<? super Unit> continuation);
}
