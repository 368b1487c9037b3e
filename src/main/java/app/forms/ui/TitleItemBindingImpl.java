/*
 * Writes a Subtitle's name into the title view. setItem, also reached from setVariable with id 13,
 * stores the item, sets dirty bit 0b01, notifies and requests a rebind, while invalidateAll sets
 * 0b10. executeBindings takes and clears the bits under the lock and writes the name if either bit
 * is set.
 */
package app.forms.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.form.Subtitle;
import app.ui.common.WalletComposables;

@SuppressWarnings("all")
public final class TitleItemBindingImpl extends TitleItemBinding {
  public static final SparseIntArray sViews;

  public long dirtyFlags;

  static {
    sViews = new SparseIntArray();
    // Maps that view id to binding index 2.
    sViews.put(2131363813, 2);
  }

  /**
   * @param bindingComponent The bindings to bind to.
   * @param root             The root View for this Binding.
   */
  public TitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView) {
    super(bindingComponent, root, titleView);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwriting is enough here because 0b10 alone makes the next pass rewrite the title.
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
  public void setItem(@Nullable Subtitle Item) {
    this.item = Item;
    synchronized (this) {
      // OR keeps an invalidation bit that is already pending.
      dirtyFlags |= 0b01L;
    }
    notifyPropertyChanged(13);
    requestRebind();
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
      this.dirtyFlags = 0;
    }
    final Subtitle item = this.item;
    // The name is read only when a rebind is due; otherwise it stays null and the title is not
    // touched.
    final String itemName = ((dirtyFlags & 0b11L) != 0 && item != null) ? item.getName() : null;

    if ((dirtyFlags & 0b11L) != 0) {
      WalletComposables.setTextIfChanged(this.titleView, itemName);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 13 is the item variable, the id that setItem notifies.
    if (variableId != 13) return false;
    // The cast throws ClassCastException when a variable of another type is passed with id 13.
    setItem((Subtitle) variable);
    return true;
  }
}
