/*
 * Keeps an input field's text in step with an observable view model. executeBindings registers the
 * view model as local field 0 and writes its value into the EditText. When the field later signals
 * a change of all its properties, onFieldChange sets dirty bit 0b001 and the binding reruns. A
 * full invalidation (bit 0b100) also installs the text watcher held in style.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.databinding.fields.NonNullObservableField;
import app.ui.common.WalletComposables;

import androidx.databinding.InverseBindingListener;

@SuppressWarnings("all")
public final class FormInputBindingImpl extends FormInputBinding {
  public static final SparseIntArray sViews;

  @Nullable
  public InverseBindingListener style;

  /**
   * Bit 0b001 marks a view model change and 0b100 a full invalidation; the text is rewritten for
   * either (mask 0b101), the watcher only for 0b100.
   */
  public long dirtyFlags;

  static {
    // Maps each view id to its binding index, starting at 2.
    sViews = new SparseIntArray();
    sViews.put(R.id.label, 2);
    sViews.put(R.id.leading_icon, 3);
    sViews.put(R.id.hint, 4);
    sViews.put(R.id.trailing_icon, 5);
    sViews.put(R.id.error, 6);
    sViews.put(R.id.start_icon, 7);
    sViews.put(R.id.secondary_label, 8);
    sViews.put(R.id.secondary_icon, 9);
    sViews.put(R.id.counter, 10);
    sViews.put(R.id.counter_icon, 11);
    sViews.put(R.id.footer, 12);
    sViews.put(R.id.footer_icon, 13);
  }

  /**
   * @param bindingComponent The bindings to bind to.
   * @param root             The root View for this Binding.
   */
  public FormInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, EditText inputField,
                              ConstraintLayout rootLayout, TextView labelView, ImageView leadingIconView, TextView hintView,
                              ImageView trailingIconView, TextView errorView, ImageView startIcon, TextView secondaryLabel,
                              ImageView secondaryIcon, TextView counterView, ImageView counterIcon, TextView footerView,
                              ImageView footerIcon) {
    super(bindingComponent, root, inputField, rootLayout, labelView, leadingIconView, hintView, trailingIconView, errorView, startIcon, secondaryLabel, secondaryIcon, counterView, counterIcon, footerView, footerIcon);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the invalidation bit, which makes the next pass both rewrite the text and
      // reinstall the watcher.
      dirtyFlags = 0b100L;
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

  // Only BR._all exists (no variable ids), so no variable is set through here.
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // the view model reported a change of all of its properties
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0b01L;
          }
          // Returning true asks ViewDataBinding to schedule executeBindings.
          return true;
        }
        // Any other property id returns false, so ViewDataBinding schedules no rebind for it.
        return false;
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final NonNullObservableField viewModel = this.viewModel;
    final String inputFieldHost =
        ((dirtyFlags & 0b101L) != 0 && viewModel != null) ? (String) viewModel.get() : null;

    if ((dirtyFlags & 0b101L) != 0) {
      // Registering on each view-model pass moves the observer to the current view model when it
      // has been replaced, and drops it when viewModel is null.
      updateRegistration(0, viewModel);
      WalletComposables.setTextIfChanged(this.inputField, inputFieldHost);
    }
    // Example: after invalidateAll, dirtyFlags is 0b100, so both blocks run; after a field change
    // it is 0b001, so only the text updates and the watcher stays as it was.
    if ((dirtyFlags & 0b100L) != 0) {
      WalletComposables.setTextWatcher(this.inputField, style);
    }
  }
}
