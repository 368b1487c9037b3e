/*
 * Exposes thirteen views (two icons, a divider, four currency inputs, five labels and a toolbar)
 * and holds an InvestmentPerLoanFragment and a ClaimsNotesViewModel. The accessor names do not
 * match the field names: the fragment accessors use mViewModel, and the view-model accessors use
 * mSecondaryViewModel. Each setter calls invalidateAll() after storing its value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.strategy.creation.ClaimsNotesViewModel;
import app.strategy.creation.InvestmentPerLoanFragment;

import com.pritatec.core.ui.input.currency.InputCurrencyView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

public abstract class StrategyDetailsBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final View divider;

    public final InputCurrencyView firstInput;

    public final TextView firstLabel;

    public final InputCurrencyView secondInput;

    public final InputCurrencyView thirdInput;

    public final TextView secondLabel;

    public final InputCurrencyView fourthInput;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final ToolbarLayout toolbar;

    public ClaimsNotesViewModel mSecondaryViewModel;
    public InvestmentPerLoanFragment mViewModel;

    public StrategyDetailsBinding(DataBindingComponent dataBindingComponent, View root, ImageView firstIcon,
            ImageView secondIcon, View divider, InputCurrencyView firstInput, TextView firstLabel,
            InputCurrencyView secondInput, InputCurrencyView thirdInput, TextView secondLabel,
            InputCurrencyView fourthInput, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel,
            ToolbarLayout toolbar) {
        // One observable local field is tracked by the base class for this layout.
        super(dataBindingComponent, root, 1);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.divider = divider;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.secondLabel = secondLabel;
        this.fourthInput = fourthInput;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.toolbar = toolbar;
    }

    /** The claims and notes screen sets itself as fragment and its view model as viewModel. */
    public InvestmentPerLoanFragment getFragment() {
        // The fragment is read from mViewModel, not from a field named after it.
        return mViewModel;
    }

    /**
     * Stores into mViewModel, the same field the fragment getter reads, and requests a rebind.
     */
    public void setFragment(InvestmentPerLoanFragment fragment) {
        mViewModel = fragment;
        invalidateAll();
    }

    public ClaimsNotesViewModel getViewModel() {
        return mSecondaryViewModel;
    }

    /**
     * Stores into mSecondaryViewModel. Code that reads mViewModel directly gets the fragment, not
     * this view model.
     */
    public void setViewModel(ClaimsNotesViewModel viewModel) {
        mSecondaryViewModel = viewModel;
        invalidateAll();
    }
}
