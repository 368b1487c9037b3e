/*
 * Abstract binding for a strategy settings layout. It holds four small inputs and two recycler
 * lists, each list paired with an amount binding and an untouchable chart list. It also holds two
 * title texts, a toolbar, and mC and mM fields typed as the creation view model and fragment.
 * inflate uses automated_strategy_interest_and_term_fragment through DataBindingUtil, and the
 * one-argument overload passes no parent and leaves the view detached.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.AmountTextBinding;
import dradanor.creation.DradaNorFragment;
import dradanor.creation.StrategyCreationViewModel;

import com.pritatec.core.ui.chart.UntouchableRecyclerView;
import com.pritatec.core.ui.input.small.SmallInputView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class SettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The four SmallInputView fields are assigned from four adjacent constructor parameters of the
   * same type.
   */
  @NonNull public final SmallInputView inputMaxLinesCount;

  @NonNull public final SmallInputView inputMaxPlannedLoanAmount;

  @NonNull public final SmallInputView inputMinFreeLines;

  @NonNull public final SmallInputView inputPlacementDelay;

  @NonNull public final RecyclerView list;

  @NonNull public final TextView titleText;

  @NonNull public final AmountTextBinding listAmount;

  @NonNull public final UntouchableRecyclerView listChart;

  @NonNull public final RecyclerView listOfCompanies;

  @NonNull public final TextView listTitle;

  @NonNull public final AmountTextBinding companiesAmount;

  @NonNull public final UntouchableRecyclerView companiesChart;

  @NonNull public final ToolbarLayout toolbar;

  /**
   * Public and non-final, and never assigned here; setting it requests no rebind.
   */
  public StrategyCreationViewModel mC;

  public DradaNorFragment mM;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter types repeat: four SmallInputViews in a row, then RecyclerView, AmountTextBinding
   * and UntouchableRecyclerView twice each. A swapped argument of the same type still compiles, so
   * keep call sites in this order.
   */
  public SettingsBinding(DataBindingComponent _bindingComponent, View _root,
      SmallInputView inputMaxLinesCount, SmallInputView inputMaxPlannedLoanAmount,
      SmallInputView inputMinFreeLines, SmallInputView inputPlacementDelay, RecyclerView list,
      TextView titleText, AmountTextBinding listAmount,
      UntouchableRecyclerView listChart, RecyclerView listOfCompanies,
      TextView listTitle, AmountTextBinding companiesAmount,
      UntouchableRecyclerView companiesChart, ToolbarLayout toolbar) {
    // 10 is the observable local field count.
    super(_bindingComponent, _root, 10);
    this.inputMaxLinesCount = inputMaxLinesCount;
    this.inputMaxPlannedLoanAmount = inputMaxPlannedLoanAmount;
    this.inputMinFreeLines = inputMinFreeLines;
    this.inputPlacementDelay = inputPlacementDelay;
    this.list = list;
    this.titleText = titleText;
    this.listAmount = listAmount;
    this.listChart = listChart;
    this.listOfCompanies = listOfCompanies;
    this.listTitle = listTitle;
    this.companiesAmount = companiesAmount;
    this.companiesChart = companiesChart;
    this.toolbar = toolbar;
  }

    /** Inflates automated_strategy_interest_and_term_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static SettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // A different binding type for this layout would fail at the cast the compiler inserts on
        // this return.
        return androidx.databinding.DataBindingUtil.<SettingsBinding>inflate(inflater, app.R.layout.automated_strategy_interest_and_term_fragment, root, attachToRoot);
    }

    /**
     * Shorthand for a detached inflate with a null parent; the caller must attach the returned
     * root itself.
     */
    public static SettingsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
