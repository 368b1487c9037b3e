/*
 * Holds the views and fragment variable of a data-bound screen that has a single action button
 * inside a constraint layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.AppButton;
import com.pritatec.core.ui.login.setup.biometry.declined.BiometryDeclinedFragment;

public abstract class BiometryDeclinedBinding extends ViewDataBinding {

    public final AppButton actionButton;

    public BiometryDeclinedFragment fragment;

    public final ConstraintLayout layout;

    public BiometryDeclinedBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, AppButton appButton) {
        // Zero observable local fields, so no field-change listener slots are set up for this
        // binding.
        super(bindingComponent, root, 0);
        this.layout = constraintLayout;
        this.actionButton = appButton;
    }
}
