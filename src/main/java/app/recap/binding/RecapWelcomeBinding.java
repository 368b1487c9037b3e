/*
 * Keeps a close ImageButton, a continue AppButton and a ConstraintLayout container from one layout
 * in final fields. The View argument is handed to ViewDataBinding as the binding's root. The
 * fragment field is left null for callers to fill.
 */
package app.recap.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.AppButton;
import com.pritatec.recap.ui.welcome.RecapWelcomeFragment;

public abstract class RecapWelcomeBinding extends ViewDataBinding {
    /**
     * Handed to super as the number of observed local fields; zero means nothing is observed.
     */
    public static final int dirtyFlags = 0;

    public final ImageButton closeButton;
    public final ConstraintLayout root;
    public final AppButton continueButton;
    /**
     * The constructor never sets this, so it is null until assigned.
     */
    public RecapWelcomeFragment fragment;

    public RecapWelcomeBinding(DataBindingComponent dataBindingComponent, View root, ImageButton closeButton, ConstraintLayout container, AppButton continueButton){
        super(dataBindingComponent, root, dirtyFlags);
        this.closeButton = closeButton;
        // The root field gets the container argument; the View parameter named root only reaches
        // super.
        this.root = container;
        this.continueButton = continueButton;
    }
}
