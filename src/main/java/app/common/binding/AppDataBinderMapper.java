package app.common.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import k.l.DataBinderMapper;
import k.l.DataBindingComponent;

//AndroidX data binder mapper

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Empty map, so get() returns 0 for every id and both binders always return null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    /**
     * Layouts this mapper does not bind are resolved by the listed dependent mapper.
     */
    @Override public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new k.l.g.b.DataBinderMapperImpl());
        return list;
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check applies only to ids mapped to a positive value.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return no binding before views[0] would be indexed.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
