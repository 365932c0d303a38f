/*
 * Binds a row of four included interaction buttons to one VideoData. setModel marks bit 16.
 * executeBindings then reads the model's counts and recorded interactions, pushes a count into
 * each child and a selected state into the positive and negative children, and loads the four
 * icons only on the full-rebind bit 32. It finally runs each child's pass through
 * executeBindingsOn so the child views update in the same pass. invalidateAll and
 * hasPendingBindings also reach all four children.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

public class VideoInteractionsBinding extends VideoInteractionsBindingBase {
  /**
   * Bits are 16 model and 32 full rebind. invalidateAll() in the constructor replaces the initial -1 with 32.
   */
  public long dirtyFlags = -1;

  /**
   * There are five slots: slot 0 is the root and slots 1 to 4 are the four included button
   * layouts, all of the same layout resource. viewIdMap is null because no plain view is looked up
   * by id.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
  public static final SparseIntArray viewIdMap = null;
  static {
    includes.setIncludes(0, new String[] {"layout_interaction_view","layout_interaction_view","layout_interaction_view","layout_interaction_view"}, new int[] {1,2,3,4}, new int[] {R.layout.layout_interaction_view,R.layout.layout_interaction_view,R.layout.layout_interaction_view,R.layout.layout_interaction_view});
  }
  public VideoInteractionsBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewIdMap));
  }
  private VideoInteractionsBinding(DataBindingComponent component, View root, Object[] raw) {
    // Slot order 2, 1, 4, 3 follows the base constructor's order negative, positive, facebook,
    // whatsapp. So slot 1 is the positive button, 2 negative, 3 whatsapp and 4 facebook.
    super(component, root, 4, (android.widget.LinearLayout) raw[0], (app.binding.InteractionButtonBindingBase) raw[2], (app.binding.InteractionButtonBindingBase) raw[1], (app.binding.InteractionButtonBindingBase) raw[4], (app.binding.InteractionButtonBindingBase) raw[3]);
    this.root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 32;
    }
    // Invalidating the children sets their full-rebind bit 8, so each child writes its count, icon
    // and selection on the next pass.
    positiveButton.invalidateAll();
    negativeButton.invalidateAll();
    whatsappButton.invalidateAll();
    facebookButton.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding or any child has a dirty bit. The children are checked
   * only once this binding's own bits are clear.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (positiveButton.hasPendingBindings()) {
      return true;
    }
    if (negativeButton.hasPendingBindings()) {
      return true;
    }
    if (whatsappButton.hasPendingBindings()) {
      return true;
    }
    if (facebookButton.hasPendingBindings()) {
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
    // These defaults stand for a null model or null parts of it: all counts are 0 and both buttons
    // are unselected.
    long negativeButtonCount = 0;
    boolean negativeButtonSelected = false;
    long facebookButtonCount = 0;
    long whatsappButtonCount = 0;
    long positiveButtonCount = 0;
    boolean positiveButtonSelected = false;

    // Mask 48 means model or full rebind. Example: likeReaction 12 with POSITIVE in
    // recordedInteractions gives the positive button count 12 and selected true. The negative
    // button gets its sadReaction count and selected false.
    if ((dirtyFlags & 48) != 0) {
      app.feed.model.Interactions modelInteractions = null;
      java.util.Set<app.feed.model.InteractionType> modelRecordedInteractions = null;
      if (model != null) {
        // read model.interactions
        modelInteractions = model.interactions;
        // read model.recordedInteractions
        modelRecordedInteractions = model.recordedInteractions;
      }

      // A null recordedInteractions set leaves both selections false. A null interactions object
      // leaves all four counts at 0.
      if (modelRecordedInteractions != null) {
        // read model.recordedInteractions.contains(InteractionType.NEGATIVE)
        negativeButtonSelected = modelRecordedInteractions.contains(app.feed.model.InteractionType.NEGATIVE);
      }
      if (modelRecordedInteractions != null) {
        // read model.recordedInteractions.contains(InteractionType.POSITIVE)
        positiveButtonSelected = modelRecordedInteractions.contains(app.feed.model.InteractionType.POSITIVE);
      }

      if (modelInteractions != null) {
        // read model.interactions.wsShare
        whatsappButtonCount = modelInteractions.wsShare;
        // read model.interactions.fbShare
        facebookButtonCount = modelInteractions.fbShare;
        // read model.interactions.likeReaction
        positiveButtonCount = modelInteractions.likeReaction;
        // read model.interactions.sadReaction
        negativeButtonCount = modelInteractions.sadReaction;
      }
    }
    // Only the positive and negative buttons receive a selected state, while the share buttons get
    // counts only. Each setter call sets that child's own dirty bit and asks it to rebind.
    if ((dirtyFlags & 48) != 0) {
      this.negativeButton.setSelected(negativeButtonSelected);
      this.negativeButton.setCount(negativeButtonCount);
      this.positiveButton.setSelected(positiveButtonSelected);
      this.positiveButton.setCount(positiveButtonCount);
      this.facebookButton.setCount(facebookButtonCount);
      this.whatsappButton.setCount(whatsappButtonCount);
    }
    // Icons are loaded from resources only on a full rebind. A new model alone keeps the drawables
    // already set.
    if ((dirtyFlags & 32) != 0) {
      this.negativeButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_negative_interaction));
      this.positiveButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_positive_interaction));
      this.facebookButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_facebook_animated));
      this.whatsappButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_whatsapp_animated));
    }
    // Running the children here applies the values just pushed. For a child given count 12, its
    // mask 9 check passes and its label shows "12".
    executeBindingsOn(positiveButton);
    executeBindingsOn(negativeButton);
    executeBindingsOn(whatsappButton);
    executeBindingsOn(facebookButton);
  }

  /**
   * Sets bit 16 only, so the next pass refreshes counts and selections without reloading the
   * icons.
   */
  @Override
  public void setModel(app.feed.model.VideoData model) {
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  /* flag mapping
      flag 4 (0x10L): model
      flag 5 (0x20L): null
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
