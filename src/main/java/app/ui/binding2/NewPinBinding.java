/*
 * Abstract holder for the new-PIN layout's views (logo, root layout and PIN keyboard) plus a
 * NewPinFragment and PinEnterViewModel. It declares no setters or inflate method, so both stay
 * null until assigned through the public fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.pritatec.account.ui.security.pin.enter.NewPinFragment;
import com.pritatec.account.ui.security.pin.enter.PinEnterViewModel;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

public abstract class NewPinBinding extends ViewDataBinding {
    public NewPinFragment mFragment;
    public PinEnterViewModel mViewModel;
    public final PinKeyboardView keyboard;
    public final ImageView logoView;
    public final ConstraintLayout rootLayout;

    public NewPinBinding(DataBindingComponent bindingComponent, View root, ImageView logoView, ConstraintLayout rootLayout, PinKeyboardView keyboard) {
        // The 0 means the base class tracks no observable fields.
        super(bindingComponent, root, 0);
        this.logoView = logoView;
        this.rootLayout = rootLayout;
        this.keyboard = keyboard;
    }
}
