/*
 * Binds a video player screen that includes an interactions row and a description layout, both fed
 * from one VideoData. setModel sets bit 4. On bit 4 or the full-rebind bit 8, executeBindings
 * hands the model to both included bindings and then runs their passes through executeBindingsOn.
 * A single rebind here therefore refreshes the nested views. invalidateAll and hasPendingBindings
 * also reach both includes.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

public class VideoPlayerBinding extends VideoPlayerBindingBase {
  /**
   * Bits are 4 model and 8 full rebind. invalidateAll() in the constructor replaces the initial -1 with 8.
   */
  public long dirtyFlags = -1;
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * There are twelve slots: 0 is the root, 1 and 2 are the included interactions and description
   * layouts, and 3 to 11 are the views listed in viewIdMap.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    includes.setIncludes(0, new String[] {"layout_video_interactions","layout_video_description"}, new int[] {1,2}, new int[] {R.layout.layout_video_interactions,R.layout.layout_video_description});
    viewIdMap.put(R.id.player_view, 3);
    viewIdMap.put(R.id.dimmed_space, 4);
    viewIdMap.put(R.id.btn_play, 5);
    viewIdMap.put(R.id.btn_retry, 6);
    viewIdMap.put(R.id.tv_error_msg, 7);
    viewIdMap.put(R.id.tv_error_msg_2, 8);
    viewIdMap.put(R.id.iv_buffer, 9);
    viewIdMap.put(R.id.timer_view, 10);
    viewIdMap.put(R.id.error_group, 11);
  }
  public VideoPlayerBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 12, includes, viewIdMap));
  }
  private VideoPlayerBinding(DataBindingComponent component, View root, Object[] raw) {
    // Arguments follow the base constructor order, not slot order. For example, slot 5 (btn_play)
    // is the first argument, playButton, and slot 9 (iv_buffer) becomes bufferProgress.
    // localFieldCount is 2.
    super(component, root, 2, (android.widget.ImageButton) raw[5], (android.widget.ImageButton) raw[6], (android.view.View) raw[4], (androidx.constraintlayout.widget.Group) raw[11], (android.widget.ProgressBar) raw[9], (app.binding.VideoDescriptionBindingBase) raw[2], (app.binding.VideoInteractionsBindingBase) raw[1], (com.google.android.exoplayer2.ui.PlayerView) raw[3], (com.ixnenia.timer.CircularTimerView) raw[10], (android.widget.TextView) raw[7], (android.widget.TextView) raw[8]);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) raw[0];
    this.root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8;
    }
    // Both includes are invalidated along with this binding. The first pass therefore also loads
    // the interaction icons through their full-rebind bit 32.
    interactionsBinding.invalidateAll();
    descriptionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (interactionsBinding.hasPendingBindings()) {
      return true;
    }
    if (descriptionBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.feed.model.VideoData model = this.model;

    // Mask 12 means model or full rebind. Example: setModel(v) sets 4, so this pass calls
    // setModel(v) on both includes, which sets bit 16 in the interactions binding. Its pass then
    // updates counts and selections but not icons, because 32 is not set.
    if ((dirtyFlags & 12) != 0) {
      this.descriptionBinding.setModel(model);
      this.interactionsBinding.setModel(model);
    }
    // The interactions pass runs before the description pass, and each include clears its own bits
    // inside its own pass.
    executeBindingsOn(interactionsBinding);
    executeBindingsOn(descriptionBinding);
  }

  /**
   * Stores the model before marking bit 4, so the pass scheduled by the rebind request reads the
   * new value.
   */
  @Override
  public void setModel(app.feed.model.VideoData model) {
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  /* flag mapping
      flag 2 (0x4L): model
      flag 3 (0x8L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((app.feed.model.VideoData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
