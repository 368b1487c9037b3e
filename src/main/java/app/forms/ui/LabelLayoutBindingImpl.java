/*
 * Writes the countryName field into the title view. The field is assigned directly rather than
 * through setVariable, so nothing flags the change. Callers need invalidateAll afterwards, which
 * sets the 0b10 bit and schedules executeBindings.
 */
package app.forms.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.ui.common.WalletComposables;

@SuppressWarnings("all")
public final class LabelLayoutBindingImpl extends LabelLayoutBinding {
  public static final SparseIntArray sViews;

  public long dirtyFlags;

  static {
    sViews = new SparseIntArray();
    sViews.put(R.id.title, 2);
  }

  /**
   * @param bindingComponent The bindings to bind to.
   * @param root             The root View for this Binding.
   */
  public LabelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                TextView titleView, ConstraintLayout rootLayout) {
    super(bindingComponent, root, titleView, rootLayout);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This module's BR names no variable, so none is set here; countryName is set as a field.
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
      // Reading and clearing together under the lock keeps a concurrent invalidateAll from being
      // wiped out after its bit is read.
      this.dirtyFlags = 0;
    }
    final String countryName = this.countryName;

    // Example: after invalidateAll, dirtyFlags is 0b10, 0b10 & 0b11 is nonzero, and the title
    // receives countryName; with dirtyFlags 0 the title is left as it is.
    if ((dirtyFlags & 0b11L) != 0) {
      WalletComposables.setTextIfChanged(this.titleView, countryName);
    }
  }
}
