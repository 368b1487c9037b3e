package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.currency.input.InputCurrencyViewModel;
import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.error.GeneralErrorView;
import com.pritatec.core.ui.input.currency.InputCurrencyView;
import com.pritatec.money.ui.withdraw.WithdrawFragment;
import com.pritatec.notifications.aml.AmlView;

public abstract class WithdrawBinding extends ViewDataBinding {
    public final PreloaderButton actionButton;
    public final AmlView amlView;
    public final InputCurrencyView amount;
    public final TextView balance;
    public final View divider;
    public final View divider2;
    public final GeneralErrorView errorView;
    public final ComposeView headerBalance;
    /**
     * mViewModel holds the fragment, while model holds the currency input view model.
     */
    public WithdrawFragment mViewModel;
    public InputCurrencyViewModel model;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView subtitle;
    public final TextView title;
    public final TextView transferLimit;

    /**
     * Views are assigned by position, with text views and dividers interleaved; several share a
     * type, so a swap compiles but binds the wrong view.
     */
    public WithdrawBinding(DataBindingComponent bindingComponent, View view, AmlView amlView, TextView textView, View view2, TextView textView2, View view3, TextView textView3, GeneralErrorView generalErrorView, TextView textView4, InputCurrencyView inputCurrencyView, ComposeView composeView, SwipeRefreshLayout swipeRefreshLayout, PreloaderButton preloaderButton) {
        // Twelve observable fields are tracked.
        super(bindingComponent, view, 12);
        this.amlView = amlView;
        this.subtitle = textView;
        this.divider = view2;
        this.title = textView2;
        this.divider2 = view3;
        this.transferLimit = textView3;
        this.errorView = generalErrorView;
        this.balance = textView4;
        this.amount = inputCurrencyView;
        this.headerBalance = composeView;
        this.refreshLayout = swipeRefreshLayout;
        this.actionButton = preloaderButton;
    }
}
