/*
 * Exposes a currency amount input and a toolbar, and keeps two public holder fields that callers
 * read and write directly. No setters exist, so assigning either holder requests no rebind. Being
 * abstract, it leaves invalidation and binding passes to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.input.currency.InputCurrencyView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import invest.dradanor.ui.DradaNorViewModel;
import invest.dradanor.ui.SlidingStrategyFragment;

/**
 * mViewModel holds the SlidingStrategyFragment and mSecondaryViewModel the
 * DradaNorViewModel. Both stay null until assigned.
 */
public abstract class InputCurrencyToolbarBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final InputCurrencyView amountInput;

    public final ToolbarLayout toolbar;

    public DradaNorViewModel mSecondaryViewModel;
    public SlidingStrategyFragment mViewModel;

    public InputCurrencyToolbarBinding(DataBindingComponent dataBindingComponent, View root,
            InputCurrencyView amountInput, ToolbarLayout toolbar) {
        // The third argument is the count of observable local fields the base class tracks; here
        // it is 1, not VIEW_INDEX_MARKER.
        super(dataBindingComponent, root, 1);
        this.amountInput = amountInput;
        this.toolbar = toolbar;
    }
}
