/*
 * Holds the views and variables of a data-bound screen with a preloader action button, a secondary
 * button and their constraint layout; the fragment and viewModel fields are binding variables that
 * a generated subclass reads when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateFragment;
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryActivateViewModel;

public abstract class BiometryActivateBinding extends ViewDataBinding {

    public final PreloaderButton actionButton;

    public BiometryActivateFragment fragment;

    public final ConstraintLayout layout;
    public final Button secondaryButton;

    public BiometryActivateViewModel viewModel;

    public BiometryActivateBinding(DataBindingComponent bindingComponent, View root, PreloaderButton preloaderButton, ConstraintLayout constraintLayout, Button button) {
        // The last argument is the count of observable local fields the binding tracks, and one
        // slot is reserved here.
        super(bindingComponent, root, 1);
        this.actionButton = preloaderButton;
        this.layout = constraintLayout;
        this.secondaryButton = button;
    }
}
