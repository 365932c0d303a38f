/*
 * Drives one interaction button: a count shown as text, an icon drawable and a selected state on
 * the root layout. Each setter stores its value in the base-class field, sets its own dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits in one locked step. It
 * writes only the views whose bit, or the full-rebind bit 8, is set. VideoInteractionsBinding sets
 * these variables and runs this pass itself through executeBindingsOn.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnenia.news.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class InteractionButtonBinding extends InteractionButtonBindingBase {
  /**
   * Bits are 1 count, 2 icon, 4 selected and 8 full rebind. invalidateAll() in the constructor replaces the
   * initial -1 with 8.
   */
  public long dirtyFlags = -1;
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Only the frame container is looked up here, in slot 3. Slots 1 and 2, which the constructor
    // reads as the icon and the label, are not in this map.
    viewIdMap.put(R.id.btn_interaction, 3);
  }
  public InteractionButtonBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
  }
  private InteractionButtonBinding(DataBindingComponent component, View root, Object[] raw) {
    super(component, root, 0, (android.widget.FrameLayout) raw[3], (android.widget.ImageView) raw[1], (android.widget.TextView) raw[2]);
    this.iconView.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) raw[0];
    this.root.setTag(null);
    this.label.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is the full-rebind bit. Every mask in executeBindings() includes it, so all three views are written.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed under the lock. A setter that runs while the views are being
    // written then sets its bit again and schedules another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Long count = this.count;
    android.graphics.drawable.Drawable icon = this.icon;
    java.lang.Boolean selected = this.selected;
    java.lang.String labelJavaLangStringValueOfCount = null;
    boolean viewSelected = false;

    // Mask 9 means count or full rebind. A null count is shown as "0", and a count of 1500 is
    // shown as "1500".
    if ((dirtyFlags & 9) != 0) {
      labelJavaLangStringValueOfCount = java.lang.String.valueOf(count == null ? 0L : count.longValue());
    }
    // Mask 12 means selected or full rebind, and a null Boolean counts as not selected.
    if ((dirtyFlags & 12) != 0) {
      viewSelected = selected != null ? selected : false;
    }
    // Mask 10 means icon or full rebind. A null drawable is passed on unchanged, which clears the
    // image.
    if ((dirtyFlags & 10) != 0) {
      this.iconView.setImageDrawable(icon);
    }
    if ((dirtyFlags & 12) != 0) {
      // The selected state is set on the root layout, not on the icon or the label.
      this.root.setSelected(viewSelected);
    }
    if ((dirtyFlags & 9) != 0) {
      TextViewBindingAdapter.setText(this.label, labelJavaLangStringValueOfCount);
    }
  }

  /**
   * Each setter writes its field before it marks its bit, then notifies listeners of the property
   * and requests a rebind. The views change only in the next executeBindings.
   */
  @Override
  public void setCount(java.lang.Long count) {
    this.count = count;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setIcon(android.graphics.drawable.Drawable icon) {
    this.icon = icon;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }

  @Override
  public void setSelected(java.lang.Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): count
      flag 1 (0x2L): icon
      flag 2 (0x4L): selected
      flag 3 (0x8L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // An unknown id returns false and leaves every field alone. A value of the wrong type for a
    // known id fails at the cast.
    boolean variableSet = true;
    if (BR.count == variableId) {
      setCount((java.lang.Long) variable);
    } else if (BR.icon == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    } else if (BR.selected == variableId) {
      setSelected((java.lang.Boolean) variable);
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
