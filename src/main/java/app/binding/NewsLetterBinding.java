/*
 * Holds the views and variables of a data-bound newsletter screen: a preloader action button and a
 * secondary button in a constraint layout, with the fragment and an AccountViewModel as binding
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.viewstate.AccountViewModel;

import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.login.setup.newsletter.NewsLetterFragment;

public abstract class NewsLetterBinding extends ViewDataBinding {

    public final PreloaderButton actionButton;

    public NewsLetterFragment fragment;

    public final ConstraintLayout layout;
    public final Button secondaryButton;

    public AccountViewModel viewModel;

    public NewsLetterBinding(DataBindingComponent bindingComponent, View root, PreloaderButton preloaderButton, ConstraintLayout constraintLayout, Button button) {
        // One observable local field slot is reserved, because the parent needs the count at
        // construction.
        super(bindingComponent, root, 1);
        this.actionButton = preloaderButton;
        this.layout = constraintLayout;
        this.secondaryButton = button;
    }
}
