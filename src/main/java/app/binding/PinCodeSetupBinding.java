/*
 * Holds the container and pin keyboard views of a data-bound pin setup screen, whose binding
 * variable is a PinSuccessViewModel.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.login.setup.pincode.PinSuccessViewModel;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

public abstract class PinCodeSetupBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final PinKeyboardView keyboard;

    public PinSuccessViewModel viewModel;

    public PinCodeSetupBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, PinKeyboardView pinKeyboardView) {
        // Zero observable local fields, so changes in the view model are not observed through this
        // binding's field slots.
        super(bindingComponent, root, 0);
        this.container = constraintLayout;
        this.keyboard = pinKeyboardView;
    }
}
