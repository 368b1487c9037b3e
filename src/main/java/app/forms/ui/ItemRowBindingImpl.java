/*
 * Binds a CheckMark's name into the title view of an item row. setVariable stores the item and
 * marks everything dirty. executeBindings later takes the dirty bits under the lock, clears them,
 * and writes the name when any relevant bit is set.
 */
package app.forms.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import app.form.CheckMark;
import app.ui.common.WalletComposables;

@SuppressWarnings("all")
public final class ItemRowBindingImpl extends ItemRowBinding {
  public static final SparseIntArray sViews;

  /**
   * Bit 0b01 marks an item change and bit 0b10 a full invalidation; the 0b11 mask in
   * executeBindings reacts to either.
   */
  public long dirtyFlags;

  static {
    sViews = new SparseIntArray();
    // Maps the divider's view id to binding index 2.
    sViews.put(R.id.divider, 2);
  }

  /**
   * @param bindingComponent The bindings to bind to.
   * @param root             The root View for this Binding.
   */
  public ItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            LinearLayout rootLayout, TextView titleView) {
    super(bindingComponent, root, rootLayout, titleView);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which is enough because the 0b10 bit alone makes executeBindings
      // rewrite the title.
      dirtyFlags = 0b10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing inside the lock means a change arriving during binding sets fresh bits for the
      // next pass instead of being lost.
      this.dirtyFlags = 0;
    }
    final CheckMark item = this.item;
    // A null item yields a null name, which is still passed on to the title view.
    final String itemName = ((dirtyFlags & 0b11L) != 0 && item != null) ? item.getName() : null;

    if ((dirtyFlags & 0b11L) != 0) {
      WalletComposables.setTextIfChanged(this.titleView, itemName);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 13 is the item variable, the id that setItem notifies.
    if (variableId != 13) return false;
    item = (CheckMark) variable;
    invalidateAll();
    return true;
  }
}
