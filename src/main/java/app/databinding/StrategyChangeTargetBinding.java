/*
 * Exposes the fourteen views of a change-target layout, an AmlView among them, and holds a
 * StrategyTargetViewModel and a StrategyChangeTargetFragment. Setting either one through its
 * setter stores the value and calls invalidateAll(), which asks the concrete subclass to schedule
 * a new pass. The static inflate() returns a binding built from the layout, not one made through a
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.input.currency.InputCurrencyView;
import com.pritatec.core.ui.progress.StrategyProgressView;
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment;
import com.pritatec.notifications.aml.AmlView;

import invest.strategy.target.StrategyTargetViewModel;

public abstract class StrategyChangeTargetBinding extends ViewDataBinding {

    public final AmlView amlView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView hintView;

    public final TextView infoView;

    public final PreloaderButton saveButton;

    public final ImageView iconView;

    public final Button cancelButton;

    public final InputCurrencyView amountInput;

    public final TextView balanceView;

    public final ProgressBar progressBar;

    public final StrategyProgressView progressView;

    public final TextView feeView;

    public final TextView totalView;

    public StrategyTargetViewModel mViewModel;
    public StrategyChangeTargetFragment mFragment;

    public StrategyChangeTargetBinding(DataBindingComponent dataBindingComponent, View root, AmlView amlView,
            TextView titleView, TextView subtitleView, TextView hintView, TextView infoView,
            PreloaderButton saveButton, ImageView iconView, Button cancelButton, InputCurrencyView amountInput,
            TextView balanceView, ProgressBar progressBar, StrategyProgressView progressView, TextView feeView,
            TextView totalView) {
        // The base class is sized for ten observable local fields, one more than the cash-out
        // binding's nine.
        super(dataBindingComponent, root, 10);
        this.amlView = amlView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.infoView = infoView;
        this.saveButton = saveButton;
        this.iconView = iconView;
        this.cancelButton = cancelButton;
        this.amountInput = amountInput;
        this.balanceView = balanceView;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.feeView = feeView;
        this.totalView = totalView;
    }

    /** The change-target sheet sets itself as fragment and its view model as viewModel. */
    public StrategyChangeTargetFragment getFragment() {
        return mFragment;
    }

    /**
     * Every call requests a rebind, even when the fragment is unchanged or null.
     */
    public void setFragment(StrategyChangeTargetFragment fragment) {
        mFragment = fragment;
        invalidateAll();
    }

    public StrategyTargetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The view model replaces any earlier one and triggers a rebind. Nothing here unsubscribes
     * from the old value.
     */
    public void setViewModel(StrategyTargetViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /** Inflates strategy_change_target_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static StrategyChangeTargetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Because of type erasure, the cast to StrategyChangeTargetBinding happens at this return.
        // A layout whose root maps to another binding class would throw ClassCastException here.
        return androidx.databinding.DataBindingUtil.<StrategyChangeTargetBinding>inflate(inflater, app.R.layout.strategy_change_target_fragment, root, attachToRoot);
    }
}
