/*
 * Abstract binding for an amount input that holds a NumberDecimalEditText and two other views.
 * mViewModel and mDecimalPlaces stay null until they are assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.amount.AmountFieldState;
import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.input.number.decimal.NumberDecimalEditText;

public abstract class NumberInputBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final NumberDecimalEditText amountInput;

    public AmountFieldState mViewModel;

    public Integer mDecimalPlaces;

    public final View view;

    public final TextView view2;

    static {
        DEFAULT_VALUE = 0;
    }

    public NumberInputBinding(DataBindingComponent _bindingComponent, View _root, View view, TextView view2, NumberDecimalEditText amountInput) {
        // The 7 is the number of observable local fields the binding may register listeners for.
        super(_bindingComponent, _root, 7);
        this.view = view;
        this.view2 = view2;
        this.amountInput = amountInput;
    }
}
