/*
 * Binds an InvestmentDetailItem onto two text views. titleRes becomes titleText's text through
 * TextViewBindings.setTextRes, and value goes to valueText through
 * WalletComposables.setTextIfChanged. The class extends ViewDataBinding directly. setModel sets
 * dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings snapshots and clears both under
 * the lock before reading the model once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritatec.invest.strategy.ui.overview.InvestmentDetailItem;

import app.ui.common.TextViewBindings;
import app.ui.common.WalletComposables;
import androidx.databinding.DataBindingComponent;

public final class OverviewFooterBindingImpl extends ViewDataBinding {

  public long mDirtyFlags;

  @Nullable
  public InvestmentDetailItem model;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView valueText;

  public OverviewFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView titleText, TextView valueText, ConstraintLayout rootLayout) {
    // No observed local fields are reserved.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The value is assigned, not ORed, so a pending 0x1 is absorbed into the full-invalidation
      // bit.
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
    // The model is set through setModel; BR holds no id for it.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  /**
   * This is not an override, since ViewDataBinding declares no setModel, so callers need this
   * concrete type to reach it.
   */
  public final void setModel(@Nullable InvestmentDetailItem Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are told of the change before the rebind is requested.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    int modelTitleRes = 0;
    // The defaults, null and 0, survive when the model is null, and they are still written to both
    // views.
    java.lang.String modelValue = null;

    InvestmentDetailItem model = this.model;

    if ((dirtyFlags & 0x3L) != 0) {
      // Both values are read from one local snapshot, so the two views in a pass always come from
      // the same model.
      if (model != null) {
        // read model.value
        modelValue = model.getValue();
        // read model.titleRes
        modelTitleRes = model.getTitleRes();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mBindingComponent.a();
      TextViewBindings.setTextRes(this.titleText, modelTitleRes);
      WalletComposables.setTextIfChanged(this.valueText, modelValue);
    }
  }
}
