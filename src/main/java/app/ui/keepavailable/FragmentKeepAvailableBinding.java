/*
 * Data-binding base for the keep-available layout. It exposes the currency input, submit button
 * and toolbar views, holds the fragment and view model variables, and inflates the layout through
 * ViewDataBinding with the default binding component.
 */
package app.ui.keepavailable;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.state2.KeepAvailableViewModel;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.input.currency.InputCurrencyView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;
import com.pritatec.money.keep.available.ui.KeepAvailableFragment;

public abstract class FragmentKeepAvailableBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final InputCurrencyView currencyInput;
    public final PreloaderButton submitButton;
    public final ToolbarLayout toolbar;
    /**
     * Both variables start as null and are public and mutable; nothing in this class assigns them.
     */
    public KeepAvailableFragment mFragment;
    public KeepAvailableViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentKeepAvailableBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            InputCurrencyView currencyInput, PreloaderButton submitButton, ToolbarLayout toolbar) {
        // 2 is passed as the local field count argument of the ViewDataBinding constructor.
        super(_bindingComponent, _root, 2);
        this.currencyInput = currencyInput;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public static FragmentKeepAvailableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root. The result is returned
        // as this binding type using the default DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, app.R.layout.keep_available_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
