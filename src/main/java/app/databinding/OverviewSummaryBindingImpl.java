/*
 * Writes StrategyLoadingInvestedOnly.getInvested() into summaryText. viewModel is a plain field
 * with no setter, so rebinding depends on invalidateAll setting bit 0x2. executeBindings copies
 * and clears the flags under the lock. It reads the string only for a non-null view model and
 * hands it to WalletComposables.setTextIfChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritatec.invest.strategy.ui.overview.StrategyLoadingInvestedOnly;

import app.ui.common.WalletComposables;
import androidx.databinding.DataBindingComponent;

public final class OverviewSummaryBindingImpl extends OverviewSummaryBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    // Nine keys map to slots 2 through 10.
    VIEW_ID_MAP.put(2131363791, 2);
    VIEW_ID_MAP.put(2131363789, 3);
    VIEW_ID_MAP.put(2131363788, 4);
    VIEW_ID_MAP.put(2131363787, 5);
    VIEW_ID_MAP.put(2131362272, 6);
    VIEW_ID_MAP.put(2131363375, 7);
    VIEW_ID_MAP.put(2131363374, 8);
    VIEW_ID_MAP.put(2131363373, 9);
    VIEW_ID_MAP.put(2131363702, 10);
  }

  public long mDirtyFlags;

  public OverviewSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView summaryText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, summaryText, rootLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Call this after assigning viewModel: 2 & 0x3 selects the binding branch.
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
  // 데이터 바인딩을 이용해 텍스트뷰에 텍스트를 설정해줍니다.
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing here lets an invalidateAll that arrives during the pass schedule a fresh one.
      mDirtyFlags = 0L;
    }
    java.lang.String ViewModelInvested = null;

    // The field is read once into a local, so the whole pass uses one view model.
    StrategyLoadingInvestedOnly viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model leaves the string null, and null is still passed on.
      if (viewModel != null) {
        // read viewModel.invested
        ViewModelInvested = viewModel.getInvested();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      WalletComposables.setTextIfChanged(this.summaryText, ViewModelInvested);
    }
  }
}
