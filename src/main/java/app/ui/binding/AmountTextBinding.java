/*
 * Shows a chart Label's text in an amount TextView and aligns it by the label's alignment. setItem
 * stores the label, sets dirty bit 0b01, notifies property 15 and requests a rebind.
 * executeBindings then maps the LabelAlignment to a Gravity and applies gravity and text together.
 */
package app.ui.binding;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chart5.Label;
import app.chart5.LabelAlignment;
import app.ui.common.WalletComposables;

import kotlin.NoWhenBranchMatchedException;

@SuppressWarnings("all")
public final class AmountTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView amountView;

  public long dirtyFlags;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * @param bindingComponent The bindings to bind to.
   * @param root             The root View for this Binding.
   */
  public AmountTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView amountView) {
    super(bindingComponent, root, 0);
    this.amountView = amountView;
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

  public void setItem(@Nullable Label Item) {
    this.item = Item;
    synchronized (this) {
      // OR preserves a pending 0b10 set by invalidateAll.
      dirtyFlags |= 0b01L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  // Only BR._all exists (no variable ids), so no variable is set through here.
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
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
      this.dirtyFlags = 0;
    }
    final Label item = this.item;
    LabelAlignment itemGravity = null;

    // 0 is Gravity.NO_GRAVITY, the value kept when the item or its alignment is null.
    int amountViewGravity = 0;
    String itemText = null;

    if ((dirtyFlags & 0b11L) != 0) {
      if (item != null) {
        itemText = item.getText();
        itemGravity = item.getAlignment();
      }
      // Example: alignment END gives Gravity.END, while a label without an alignment skips the
      // switch and keeps gravity 0.
      if (itemGravity != null) {
        // maps the label alignment to a view gravity
        switch (itemGravity) {
          case END:
            amountViewGravity = Gravity.END;
            break;
          case START:
            amountViewGravity = Gravity.START;
            break;
          case CENTER:
            amountViewGravity = Gravity.CENTER;
            break;
          default:
            // An alignment added without a gravity here throws during binding.
            throw new NoWhenBranchMatchedException();
        }
      }
    }
    if ((dirtyFlags & 0b11L) != 0) {
      // Gravity is applied on every rebind, so a null item passes 0, which TextView treats as
      // top-start.
      this.amountView.setGravity(amountViewGravity);
      WalletComposables.setTextIfChanged(this.amountView, itemText);
    }
  }

  /**
   * Public and nullable; assigning it directly skips the dirty bit, so only setItem or
   * invalidateAll causes a rebind.
   */
  @Nullable
  public Label item;
}
