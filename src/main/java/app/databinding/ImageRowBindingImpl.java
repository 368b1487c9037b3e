/*
 * Concrete BaseFrameBinding for a layout with no variables and no exposed views. The public
 * constructor lets mapBindings walk the inflated tree into a four-slot array. The private
 * constructor clears the root layout's tag, tags the root with this binding and schedules the
 * first pass. executeBindings then only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ImageRowBindingImpl extends BaseFrameBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.titleText, 1);
    VIEW_ID_MAP.put(2131363094, 2);
    VIEW_ID_MAP.put(2131362891, 3);
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll replaces this value with 2.
   */
  public long mDirtyFlags = -1L;

  public ImageRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot 0 of the mapped array holds the ConstraintLayout whose tag the private constructor
    // clears, and VIEW_ID_MAP places the other keys in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }

  private ImageRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so none is set.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
