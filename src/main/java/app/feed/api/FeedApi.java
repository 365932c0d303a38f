package app.feed.api;

import com.ixnenia.feed.api.InteractionDTO;
import com.ixnenia.feed.api.VideoViewDTO;
import com.ixnenia.feed.data.VideoDataResponse;

import o.n_2;
import o.q.d;

import s.i0.b;
import s.i0.e;
import s.i0.l_2;
import s.i0.q_2;

/**
 * postInteraction and deleteInteraction use the same path and the same body type; only the
 * annotation on each method tells the two requests apart.
 */
public interface FeedApi {
    @e("galaxyapi/client/v1/video/list")
    public Object fetchVideoList(@q_2("offset") Long offset, @q_2("videoId") String videoId, d<? super VideoDataResponse> continuation);

    @l_2("galaxyapi/client/v1/user/interaction")
    public Object postInteraction(@s.i0.a InteractionDTO interactionDTO, d<? super n_2> continuation);

    @l_2("galaxyapi/client/v1/user/view")
    public Object postView(@s.i0.a VideoViewDTO videoViewDTO, d<? super n_2> continuation);

    @b("galaxyapi/client/v1/user/interaction")
    public Object deleteInteraction(@s.i0.a InteractionDTO interactionDTO, d<? super n_2> continuation);
}
