package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.RootOnlyBinding;

/**
 * Binding of automated_strategy_interest_and_term_graph_mocked: the interest and term graph's placeholder shown while no portfolio exists. The layout binds no view of its own.
 */
public final class AutomatedStrategyInterestAndTermGraphMockedBinding extends RootOnlyBinding {
  public AutomatedStrategyInterestAndTermGraphMockedBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
