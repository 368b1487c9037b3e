/*
 * Shows whether a DiversificationItem is enabled by writing one of two string resources into
 * valueText. The public constructor maps the inflated tree into five slots, wires slots 2 and 1 as
 * dividerView and valueText, clears tags and schedules a first pass. toggleModel has no setter, so
 * invalidateAll must run after it is assigned. executeBindings then reads getEnabled(), resolves
 * the matching string through valueText's resources and passes it on.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.WalletComposables;
import app.di.DiversificationItem;
import androidx.databinding.DataBindingComponent;

public final class ToggleRowBindingImpl extends ToggleRowBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.dividerView, 2);
    VIEW_ID_MAP.put(R.id.titleText, 3);
    VIEW_ID_MAP.put(2131362094, 4);
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll replaces this value with 2.
   */
  public long mDirtyFlags = -1L;

  public ToggleRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: slot 0 is the root ConstraintLayout, slot 1 is valueText, and slots 2 to 4 come
    // through VIEW_ID_MAP.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  private ToggleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[2]
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the text is written without any setter call.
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean toggleModelEnabled = false;
    java.lang.String toggleStateText = null;
    DiversificationItem toggleModel = this.toggleModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves toggleModelEnabled false, so it counts as disabled and gets the second
      // string.
      if (toggleModel != null) {
        // read toggleModel.enabled
        toggleModelEnabled = toggleModel.getEnabled();
      }
        // 선택된 문자열 분기를 플래그에 기록합니다.
        if((dirtyFlags & 0x3L) != 0) {
          if(toggleModelEnabled) {
                  dirtyFlags |= 0x8L;
              }
          else {
                  dirtyFlags |= 0x4L;
              }
        }

        Resources resources;
        int stringId;
        // The enabled case picks the first string id and every other case the second. getString
        // resolves the id through valueText's resources, so the text follows that view's
        // configuration.
        if (toggleModelEnabled) {
          resources = valueText.getResources();
          stringId = 2132018957;
        } else {
          resources = valueText.getResources();
          stringId = 2132018953;
        }
        toggleStateText = resources.getString(stringId);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      WalletComposables.setTextIfChanged(this.valueText, toggleStateText);
    }
  }
}
