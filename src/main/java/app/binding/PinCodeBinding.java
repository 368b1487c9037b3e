/*
 * Holds the container and pin keyboard views of a data-bound pin code screen, with a
 * ChangePinViewModel as its binding variable.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.login.setup.pincode.ChangePinViewModel;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

public abstract class PinCodeBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final PinKeyboardView keyboard;

    public ChangePinViewModel viewModel;

    public PinCodeBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, PinKeyboardView pinKeyboardView) {
        // No observable local fields are tracked, so the view model field is a plain variable and
        // is not observed.
        super(bindingComponent, root, 0);
        this.container = constraintLayout;
        this.keyboard = pinKeyboardView;
    }
}
