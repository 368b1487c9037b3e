package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.RootOnlyBinding;

/**
 * Binding of lc_filter_list_fragment: the lender filter list screen. The layout binds no view of its own.
 */
public final class LoanFiltersBinding extends RootOnlyBinding {
  public LoanFiltersBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
