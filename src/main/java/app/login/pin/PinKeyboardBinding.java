/*
 * Data-binding base for a layout with an icon, a container and a PIN keyboard, plus a
 * ChallengeFragment and a ChallengeViewModel assigned after construction.
 */
package app.login.pin;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.login.challenge.ChallengeFragment;
import app.login.challenge.ChallengeViewModel;

import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;

public abstract class PinKeyboardBinding extends ViewDataBinding {
    /**
     * fragment and viewModel are not final and stay null until they are assigned.
     */
    public ChallengeFragment fragment;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final PinKeyboardView keyboardView;
    public ChallengeViewModel viewModel;

    public PinKeyboardBinding(DataBindingComponent token0, View view0, ImageView imageView0, ConstraintLayout constraint, PinKeyboardView keyboard) {
        // Passes 0 observable local fields, unlike OtpBinding's 2.
        super(token0, view0, 0);
        this.icon = imageView0;
        this.container = constraint;
        this.keyboardView = keyboard;
    }
}
