/*
 * Binds the label resource for FilterTypeItem.type onto valueText. There is no setter, so model is
 * assigned directly, and executeBindings reads it only when invalidateAll has set bit 0x2; nothing
 * in this class sets 0x1. Each pass snapshots and clears the flags under the lock before reading
 * the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.TextViewBindings;
import app.ui.common.UiHelpersKt;
import androidx.databinding.DataBindingComponent;
import app.wiring.FilterTypeItem;

public final class OverviewAmountBindingImpl extends OverviewAmountBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.dividerView, 2);
    VIEW_ID_MAP.put(2131362094, 3);
  }

  public long mDirtyFlags;

  public OverviewAmountBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView valueText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, valueText, rootLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Call this after assigning model: 2 & 0x3 is non-zero, so the next pass reads the field.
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    int modelTypeLabelRes = 0;

    FilterTypeItem model = this.model;

    // getLabelRes is called even when model is null, with null as its argument, and whatever id it
    // returns is passed to setTextRes.
    if ((dirtyFlags & 0x3L) != 0) {
      // read UiHelpers.getLabelRes(model.type)
      modelTypeLabelRes = UiHelpersKt.getLabelRes(model != null ? model.type : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mBindingComponent.a();
      TextViewBindings.setTextRes(this.valueText, modelTypeLabelRes);
    }
  }
}
