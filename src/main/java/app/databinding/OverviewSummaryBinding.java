/*
 * Abstract binding for a summary text view fed by a nullable StrategyLoadingInvestedOnly.
 * OverviewSummaryBindingImpl writes that object's invested string into summaryText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritatec.invest.strategy.ui.overview.StrategyLoadingInvestedOnly;

import androidx.databinding.DataBindingComponent;

public abstract class OverviewSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Assigned directly, since no setter is declared here or in the implementation.
   */
  @Nullable
  public StrategyLoadingInvestedOnly viewModel;

  public OverviewSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      TextView summaryText, ConstraintLayout rootLayout) {
    // No observed local fields are reserved, and summaryText precedes rootLayout.
    super(_bindingComponent, _root, 0);
    this.summaryText = summaryText;
    this.rootLayout = rootLayout;
  }
}
