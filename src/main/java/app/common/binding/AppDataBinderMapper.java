/*
 * Maps data-binding layout resource ids and root view tags to binding classes for the layouts
 * listed here. A static block pairs each resource id in ids with the name at the same index in
 * layoutNames, filling layoutIds (resource id to index) and tagToLayoutId (root tag to resource
 * id). getDataBinder looks up the index, checks the root view's tag against the expected
 * "layout/NAME_0" and picks the binding class by that index. getLayoutId goes the other way, from
 * a tag, and convertBrIdToString names binding variables by index.
 */
package app.common.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.*;
import com.ixnenia.news.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

//AndroidX data binder mapper

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Layout id to local id, filled from layoutNames below; 0 for layouts bound elsewhere.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    /**
     * Layout names by local id (index 0 unused); a bound root carries the tag "layout/NAME_0".
     */
    private static final String[] layoutNames = {
            null,
            "fragment_splash",
            "fragment_web_client",
            "fragment_news_detail",
            "layout_error_view",
            "fragment_share_video",
            "fragment_video_feed",
            "fragment_feed",
            "fragment_guide",
            "fragment_youtube_video_player",
            "fragment_related_videos_carousel",
            "item_youtube_video_preview",
            "fragment_related_videos_pager",
            "fragment_video",
            "layout_video_interactions",
            "layout_interaction_view",
            "layout_video_description",
            "activity_web_client",
            "activity_related_videos_pager",
            "item_title",
            "layout_guide_swipe_up",
            "layout_guide_swipe_left",
    };
    /**
     * Root tag to layout resource id, read by getLayoutId; for example "layout/item_title_0" maps
     * to R.layout.item_title.
     */
    private static final HashMap<String, Integer> tagToLayoutId = new HashMap<>();
    /**
     * Binding variable names indexed by variable id, with "_all" at 0; read by
     * convertBrIdToString.
     */
    private static final String[] brNames = {"_all", "count", "icon", "selected", "model"};

    static {
        // Must keep the same order and length as layoutNames: index i of both arrays describes one
        // layout, and the switch in getDataBinder relies on the same numbering.
        int[] ids = {
            0,
            R.layout.fragment_splash,
            R.layout.fragment_web_client,
            R.layout.fragment_news_detail,
            R.layout.layout_error_view,
            R.layout.fragment_share_video,
            R.layout.fragment_video_feed,
            R.layout.fragment_feed,
            R.layout.fragment_guide,
            R.layout.fragment_youtube_video_player,
            R.layout.fragment_related_videos_carousel,
            R.layout.item_youtube_video_preview,
            R.layout.fragment_related_videos_pager,
            R.layout.fragment_video,
            R.layout.layout_video_interactions,
            R.layout.layout_interaction_view,
            R.layout.layout_video_description,
            R.layout.activity_web_client,
            R.layout.activity_related_videos_pager,
            R.layout.item_title,
            R.layout.layout_guide_swipe_up,
            R.layout.layout_guide_swipe_left,
        };
        // Starting at 1 skips the placeholder entry; because SparseIntArray.get returns 0 for
        // missing keys, 0 means a layout is not handled here.
        for (int i = 1; i < ids.length; i++) {
            layoutIds.put(ids[i], i);
            tagToLayoutId.put("layout/" + layoutNames[i] + "_0", ids[i]);
        }
    }

    @Override public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        // The base adapters mapper is returned as a dependency alongside this one.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A known layout whose root has no tag fails here, before the tag value is compared.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Resource ids absent from layoutIds yield 0 and end at the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Example: for R.layout.item_title, index 19, the tag must equal
            // "layout/item_title_0"; any other value throws with the received tag.
            if (!("layout/" + layoutNames[localizedLayoutId] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + layoutNames[localizedLayoutId] + " is invalid. Received: " + tag);
            }
            // Cases follow the index order of layoutNames; indices 20 and 21 both build
            // GuideLayoutBindingImpl.
            switch (localizedLayoutId) {
                case 1: return new BannerBinding(component, view);
                case 2: return new WebClientBindingImpl(component, view);
                case 3: return new NewsDetailBindingImpl(component, view);
                case 4: return new ErrorViewBindingImpl(component, view);
                case 5: return new LoaderBinding(component, view);
                case 6: return new VideoFeedBinding(component, view);
                case 7: return new FeedPagerBindingImpl(component, view);
                case 8: return new FrameHostBindingImpl(component, view);
                case 9: return new YouTubeBindingImpl(component, view);
                case 10: return new VideoListBinding(component, view);
                case 11: return new VideoCardBindingImpl(component, view);
                case 12: return new RelatedVideosPagerBindingImpl(component, view);
                case 13: return new VideoPlayerBinding(component, view);
                case 14: return new VideoInteractionsBinding(component, view);
                case 15: return new InteractionButtonBinding(component, view);
                case 16: return new VideoItemBinding(component, view);
                case 17: return new ToolbarContainerBindingImpl(component, view);
                case 18: return new FrameBindingImpl(component, view);
                case 19: return new IconTextItemBindingImpl(component, view);
                case 20: return new GuideLayoutBindingImpl(component, view);
                case 21: return new GuideLayoutBindingImpl(component, view);
            }
        }
        return null;
    }

    /**
     * Multi-root variant: it only checks that the first view of a known layout carries a tag, then
     * returns null, so it builds no binding for any layout.
     */
    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from an inflated root's tag; a null or unknown tag gives 0.
     */
    @Override public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = tagToLayoutId.get(tag);
        return id == null ? 0 : id;
    }

    @Override public String convertBrIdToString(int localId) {
        // Ids outside the array give null; for example 4 gives "model" and 5 gives null.
        return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
    }
}
