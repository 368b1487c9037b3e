/*
 * Binds TitleLoadingAlt.titleResAltId onto valueText. setModel stores the model and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings then snapshots and
 * clears the bits under the object's lock. If either bit was set, it passes the id to
 * TextViewBindings.setTextRes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pritatec.invest.strategy.ui.overview.TitleLoadingAlt;

import app.ui.common.TextViewBindings;
import androidx.databinding.DataBindingComponent;

public final class CountBindingImpl extends CountBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(2131362492, 2);
  }

  public long mDirtyFlags;

  public CountBindingImpl(DataBindingComponent bindingComponent, View root, TextView valueText) {
    super(bindingComponent, root, valueText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-invalidation bit. It is assigned rather than ORed, so a pending 0x1 is
      // folded into it.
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

  @Override
  public final void setModel(@Nullable TitleLoadingAlt Model) {
    this.model = Model;
    synchronized(this) {
      // ORing keeps a pending invalidation: invalidateAll followed by setModel leaves 0x3, which
      // still means a single pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a setModel that arrives mid-bind sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    int modelTitleResAltId = 0;

    TitleLoadingAlt model = this.model;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves the id at 0, and 0 is what reaches setTextRes.
      if (model != null) {
        // read model.titleResAltId
        modelTitleResAltId = model.titleResAltId;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mBindingComponent.a();
      TextViewBindings.setTextRes(this.valueText, modelTitleResAltId);
    }
  }
}
