/*
 * Abstract binding for the existing-PIN layout. It holds the logo, root layout and PIN keyboard
 * views plus the fragment and view model the layout uses. Subclasses implement the two setters,
 * and the static inflate always builds EnterExistingPinBindingImpl directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.security.pin.ExistingPinViewModel;
import com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

public abstract class EnterExistingPinBinding extends ViewDataBinding {
    /**
     * Public and unset in this class; nothing here assigns them.
     */
    public EnterExistingPinFragment mFragment;
    public ExistingPinViewModel mViewModel;
    public final PinKeyboardView keyboard;
    public final ImageView logoView;
    public final ConstraintLayout rootLayout;

    public EnterExistingPinBinding(DataBindingComponent bindingComponent, View root, ImageView logoView, ConstraintLayout rootLayout, PinKeyboardView keyboard) {
        // The 0 means the base class tracks no observable fields.
        super(bindingComponent, root, 0);
        this.logoView = logoView;
        this.rootLayout = rootLayout;
        this.keyboard = keyboard;
    }

    public abstract void setFragment(EnterExistingPinFragment fragment);

    public abstract void setViewModel(ExistingPinViewModel viewModel);

    /** Inflates change_pin_existing_fragment and binds it with the app's default component. */
    public static EnterExistingPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view goes straight to the Impl constructor without DataBindingUtil's mapper. If
        // attachToParent is true, LayoutInflater.inflate returns parent, so the Impl receives the
        // parent view rather than the layout root.
        return new EnterExistingPinBindingImpl(DataBindingUtil.getDefaultComponent(),
            inflater.inflate(app.R.layout.change_pin_existing_fragment, parent, attachToParent));
    }
}
