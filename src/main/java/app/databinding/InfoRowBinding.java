package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.RootOnlyBinding;

/**
 * Binding of automated_strategy_confirmation_item: a row of the automated strategy's confirmation step. The layout binds no view of its own.
 */
public final class InfoRowBinding extends RootOnlyBinding {
  public InfoRowBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
