/*
 * Binds TitleLoadingState.titleResId onto titleText. setModel stores the state, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings copies and clears the flags
 * under the lock. If either bit was set, it passes the id to TextViewBindings.setTextRes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritatec.invest.strategy.ui.overview.TitleLoadingState;

import app.ui.common.TextViewBindings;
import androidx.databinding.DataBindingComponent;

public final class OverviewHeaderBindingImpl extends OverviewHeaderBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(2131362291, 2);
    VIEW_ID_MAP.put(2131363847, 3);
  }

  public long mDirtyFlags;

  public OverviewHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView titleText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, titleText, rootLayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR folds any pending setModel bit into the full pass.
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

  // 로딩 상태 모델을 설정합니다.
  @Override
  public final void setModel(@Nullable TitleLoadingState Model) {
    this.model = Model;
    synchronized(this) {
      // OR keeps a prior invalidation: invalidateAll followed by setModel gives 0x3, which means
      // one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Clearing inside the lock means a setModel during this pass sets a new bit and schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    int modelTitleResId = 0;

    TitleLoadingState model = this.model;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null state leaves the id at 0, which is still passed to setTextRes.
      if (model != null) {
        // read model.titleResId
        modelTitleResId = model.titleResId;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mBindingComponent.a();
      TextViewBindings.setTextRes(this.titleText, modelTitleResId);
    }
  }
}
