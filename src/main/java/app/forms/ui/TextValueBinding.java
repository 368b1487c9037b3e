/*
 * Shows a StringLabel's name in one TextView. setItem or setVariable stores the label, sets the
 * 0b01 dirty bit, notifies property 13 and requests a rebind. executeBindings then snapshots and
 * clears the bits and writes the name when bit 0b01 or the invalidateAll bit 0b10 is set.
 */
package app.forms.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.form.StringLabel;
import app.ui.common.WalletComposables;

@SuppressWarnings("all")
public final class TextValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueView;

  public long dirtyFlags;

  /**
   * @param bindingComponent The bindings to bind to.
   * @param root             The root View for this Binding.
   */
  public TextValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView valueView) {
    super(bindingComponent, root, 0);
    this.valueView = valueView;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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

  public void setItem(@Nullable StringLabel Item) {
    this.item = Item;
    synchronized (this) {
      // ORs rather than assigns, so a pending 0b10 from invalidateAll is kept.
      dirtyFlags |= 0b01L;
    }
    // Property id 13 is the same id setVariable accepts, so listeners on this binding learn that
    // the item changed.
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
    final StringLabel item = this.item;
    // Example: after setItem(label), dirtyFlags is 0b01 and 0b01 & 0b11 is 1, so label.getName()
    // is written; a null item gives a null name.
    final String itemName = ((dirtyFlags & 0b11L) != 0 && item != null) ? item.getName() : null;

    if ((dirtyFlags & 0b11L) != 0) {
      WalletComposables.setTextIfChanged(this.valueView, itemName);
    }
  }

  @Nullable
  public StringLabel item;
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 13 is the item variable, the id that setItem notifies.
    if (variableId != 13) return false;
    // Routing through setItem gives both paths the same dirty bit, notification and rebind.
    setItem((StringLabel) variable);
    return true;
  }
}
