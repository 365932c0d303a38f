/*
 * Resolves the login module's one data-binding layout to its generated binding class. A layout id
 * is translated through layoutIds to a local index, the root view's tag is checked against the
 * expected layout tag, and FragmentLoginBindingImpl is built. getLayoutId does the reverse lookup
 * from tag to layout id, and collectDependencies names the base adapters and app mappers so their
 * layouts resolve too.
 */
package app.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.login.databinding.FragmentLoginBindingImpl;
import app.common.binding.AppDataBinderMapper;

public class LoginDataBinderMapper extends DataBinderMapper  {

    /**
     * SparseIntArray.get returns 0 for an absent key, so local indexes start at 1 and 0 means the
     * layout is not this module's.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(LoginLayoutIds.fragment_login, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(bindingComponent, view);
                    }
                    // A tagged view whose tag is not the fragment_login tag fails here instead of
                    // falling through to null.
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Only single-root layouts are registered, so this variant returns null for every input,
        // after rejecting an untagged first view of a registered layout.
        if(view == null || view.length == 0) {
            return null;
        }
        if(layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if(view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/fragment_login_0".equals(tag) ? LoginLayoutIds.fragment_login : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no variables; the app's mapper names the BR ids.
        return null;
    }
}
