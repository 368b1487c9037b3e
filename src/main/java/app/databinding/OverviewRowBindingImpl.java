/*
 * Binds a FilledFilter onto two text views: the label resource for its type becomes titleText's
 * text, and its options string becomes valueText's. There is no setter, so model is assigned
 * directly and read only after invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * the flags under the lock before doing so.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.TextViewBindings;
import app.ui.common.UiHelpersKt;
import app.ui.common.WalletComposables;
import androidx.databinding.DataBindingComponent;
import app.wiring.BuyBackMode;
import app.wiring.FilledFilter;

public final class OverviewRowBindingImpl extends OverviewRowBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.dividerView, 3);
    VIEW_ID_MAP.put(2131362094, 4);
  }

  public long mDirtyFlags;

  public OverviewRowBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView titleText, TextView valueText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, titleText, valueText, rootLayout);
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
    BuyBackMode modelType = null;
    int modelTypeLabelRes = 0;
    java.lang.String modelOptions = null;

    FilledFilter model = this.model;

    if ((dirtyFlags & 0x3L) != 0) {
      // type and options are read from the same local snapshot, so both views reflect one model in
      // a pass.
      if (model != null) {
        // read model.type
        modelType = model.type;
        // read model.options
        modelOptions = model.options;
      }

      // read UiHelpers.getLabelRes(model.type)
      modelTypeLabelRes = UiHelpersKt.getLabelRes(modelType);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mBindingComponent.a();
      // These calls run even for a null model; getLabelRes has then been given a null type, and
      // valueText receives a null string.
      TextViewBindings.setTextRes(this.titleText, modelTypeLabelRes);
      WalletComposables.setTextIfChanged(this.valueText, modelOptions);
    }
  }
}
