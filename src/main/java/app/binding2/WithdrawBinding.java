/*
 * Holds the views of the withdraw screen: an AML notice, a title, subtitle, amount label and
 * balance text, two dividers, an error view, a Compose header, a currency input, a swipe-refresh
 * container and a preloader submit button. It also has two settable references, fragment and
 * model. inflate builds it from the withdraw_fragment layout with the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.currency.input.InputCurrencyViewModel;
import androidx.databinding.DataBindingComponent;

import com.pritatec.money.R;
import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.error.GeneralErrorView;
import com.pritatec.core.ui.input.currency.InputCurrencyView;
import com.pritatec.money.ui.withdraw.WithdrawFragment;
import com.pritatec.notifications.aml.AmlView;

public abstract class WithdrawBinding extends ViewDataBinding {
    public final PreloaderButton submitButton;
    public final AmlView amlView;
    public final InputCurrencyView amountInput;
    public final TextView balanceView;
    /**
     * Divider assigned from the first plain View argument.
     */
    public final View dividerTop;
    /**
     * Divider assigned from the second plain View argument.
     */
    public final View dividerBottom;
    public final GeneralErrorView errorView;
    public final ComposeView composeHeader;
    /**
     * fragment holds the fragment, while model holds the currency input view model.
     */
    public WithdrawFragment fragment;
    public InputCurrencyViewModel model;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountLabel;

    /**
     * The arguments interleave texts and dividers: title, top divider, subtitle, bottom divider,
     * amount label, error view, balance. Passing two TextViews in swapped order would put text in
     * the wrong place.
     */
    public WithdrawBinding(DataBindingComponent bindingComponent, View view, AmlView amlView, TextView textView, View view2, TextView textView2, View view3, TextView textView3, GeneralErrorView generalErrorView, TextView textView4, InputCurrencyView inputCurrencyView, ComposeView composeView, SwipeRefreshLayout swipeRefreshLayout, PreloaderButton preloaderButton) {
        // Reserves twelve observable local-field slots for a subclass.
        super(bindingComponent, view, 12);
        this.amlView = amlView;
        this.titleView = textView;
        this.dividerTop = view2;
        this.subtitleView = textView2;
        this.dividerBottom = view3;
        this.amountLabel = textView3;
        this.errorView = generalErrorView;
        this.balanceView = textView4;
        this.amountInput = inputCurrencyView;
        this.composeHeader = composeView;
        this.refreshLayout = swipeRefreshLayout;
        this.submitButton = preloaderButton;
    }

    public static WithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast to WithdrawBinding comes from the generic return of inflateInternal. The
        // resulting view is attached to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.withdraw_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
