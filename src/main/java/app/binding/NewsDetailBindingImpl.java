/*
 * Maps a detail layout into eight slots, one of which is an included error-view layout;
 * mapBindings builds that binding, and this one nests it. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flag and then on the error view, so the included
 * layout is invalidated, checked and rebound together with its host.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

public class NewsDetailBindingImpl extends NewsDetailBinding {

  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewIds;

  static {
    // Slot 1, the container, holds the included layout_error_view, whose binding goes into slot 2
    // of the eight-entry array.
    includes = new ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(1, new String[]{"layout_error_view"}, new int[]{2}, new int[]{R.layout.layout_error_view});
    viewIds = new SparseIntArray();
    // Ids fill slots 3 to 7; slots 0 to 2 are the root, the container and the included binding.
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.fl_related_videos, 4);
    viewIds.put(R.id.news_detail_section_header, 5);
    viewIds.put(R.id.web_view, 6);
    viewIds.put(R.id.progress_bar, 7);
  }

  @NonNull
  public final LinearLayout root;
  @NonNull
  public final FrameLayout container;

  public long dirtyFlags = -1;

  public NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 1. Views arrive by slot: 4 is frame, 2 is the error binding, 5 is the
    // header text, 7 is progress, 3 is toolbar and 6 is the web view.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (ErrorViewBinding) bindings[2]
        , (TextView) bindings[5]
        , (ProgressBar) bindings[7]
        , (Toolbar) bindings[3]
        , (WebView) bindings[6]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // The container is slot 1, the parent that the includes table names for the error layout.
    this.container = (FrameLayout) bindings[1];
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2; onFieldChange never sets any bit.
      dirtyFlags = 0x2L;
    }
    // Also marks the included binding dirty, so both rebind in the same pass.
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here too.
    if (errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // run the included error view's bindings as well
    executeBindingsOn(errorView);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
