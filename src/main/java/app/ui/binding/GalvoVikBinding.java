/*
 * Writes the UI amount of a GalvoVikModel suggestion into amountView. The suggestion field is
 * assigned directly and no setter flags it, so a caller must follow an assignment with
 * invalidateAll, which sets bit 0b10 and requests a rebind. executeBindings then takes and clears
 * the bits under the lock and writes the amount.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.common.WalletComposables;

import com.pritatec.core.ui.input.suggestion.GalvoVikModel;

/**
 * Shows an GalvoVikModel's UI amount in a single TextView.
 */
@SuppressWarnings("all")
public final class GalvoVikBinding extends ViewDataBinding {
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
  public GalvoVikBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      TextView amountView) {
    // No local fields are observed, so changes inside the model never trigger a rebind on their
    // own.
    super(bindingComponent, root, 0);
    this.amountView = amountView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // This layout declares no variables, so none is set.
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0b10L;
    }
    // requestRebind schedules executeBindings rather than running it at once, so several
    // invalidations before the next frame collapse into one pass.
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
    switch (localFieldId) {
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
    final GalvoVikModel suggestion = this.suggestion;
    // Example: with dirtyFlags 0b10 and a suggestion present, getUiAmount() is read and written;
    // with no suggestion the view receives null.
    final String suggestionUiAmount =
        ((dirtyFlags & 0b11L) != 0 && suggestion != null) ? suggestion.getUiAmount() : null;

    if ((dirtyFlags & 0b11L) != 0) {
      WalletComposables.setTextIfChanged(this.amountView, suggestionUiAmount);
    }
  }

  /**
   * Declared after executeBindings but read there, and only consulted when a rebind is pending.
   */
  @Nullable
  public GalvoVikModel suggestion;
}
