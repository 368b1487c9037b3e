/*
 * Exposes the twelve views of a cash-out layout and holds the fragment and presenter that its
 * bindings read. Each setter stores its value and then calls invalidateAll(), which a concrete
 * subclass implements to schedule a binding pass. Being abstract, the class holds no binding logic
 * of its own. It also declares no VIEW_INDEX_MARKER.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.deposit.ui2.StrategyProgressPresenter;
import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.input.currency.InputCurrencyView;
import com.pritatec.core.ui.progress.StrategyProgressView;
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment;

public abstract class StrategyCashOutBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView hintView;

    public final PreloaderButton confirmButton;

    public final ImageView iconView;

    public final Button cancelButton;

    public final InputCurrencyView amountInput;

    public final TextView balanceView;

    public final ProgressBar progressBar;

    public final StrategyProgressView progressView;

    public final TextView feeView;

    public final TextView totalView;

    public StrategyProgressPresenter mViewModel;
    public StrategyCashOutFragment mFragment;

    public StrategyCashOutBinding(DataBindingComponent dataBindingComponent, View root, TextView titleView,
            TextView subtitleView, TextView hintView, PreloaderButton confirmButton, ImageView iconView,
            Button cancelButton, InputCurrencyView amountInput, TextView balanceView, ProgressBar progressBar,
            StrategyProgressView progressView, TextView feeView, TextView totalView) {
        // Nine is the count of observable local fields the base class tracks for this layout.
        super(dataBindingComponent, root, 9);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.cancelButton = cancelButton;
        this.amountInput = amountInput;
        this.balanceView = balanceView;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.feeView = feeView;
        this.totalView = totalView;
    }

    /** The cash-out sheet sets itself as fragment and its presenter as viewModel. */
    public StrategyCashOutFragment getFragment() {
        return mFragment;
    }

    /**
     * No equality check is made, so passing the same fragment again still schedules a rebind.
     */
    public void setFragment(StrategyCashOutFragment fragment) {
        mFragment = fragment;
        invalidateAll();
    }

    public StrategyProgressPresenter getViewModel() {
        return mViewModel;
    }

    /**
     * The presenter is stored exactly as given, null included, and a rebind is requested either
     * way.
     */
    public void setViewModel(StrategyProgressPresenter viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }
}
