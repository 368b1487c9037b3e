/*
 * Exposes five views: an AmlView, a currency input, a title, a submit button and a toolbar. It
 * also keeps public fields for a creation view model and a fragment. No setters are declared, so
 * callers assign mViewModel and mFragment directly, and no rebind follows. A concrete subclass
 * supplies the binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.strategy.creation2.StrategyCreationViewModel;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.input.currency.InputCurrencyView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.invest.strategy.ui.creation.StrategyCreationFragment;
import com.pritatec.notifications.aml.AmlView;

public abstract class StrategyCreationBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final AmlView amlView;

    public final InputCurrencyView amountInput;

    public final TextView titleView;

    public final PreloaderButton submitButton;

    public final ToolbarLayout toolbar;

    public StrategyCreationViewModel mViewModel;
    public StrategyCreationFragment mFragment;

    public StrategyCreationBinding(DataBindingComponent dataBindingComponent, View root, AmlView amlView,
            InputCurrencyView amountInput, TextView titleView, PreloaderButton submitButton,
            ToolbarLayout toolbar) {
        // Three observable local fields are tracked by the base class for this layout.
        super(dataBindingComponent, root, 3);
        this.amlView = amlView;
        this.amountInput = amountInput;
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
}
