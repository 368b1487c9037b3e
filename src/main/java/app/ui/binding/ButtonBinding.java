/*
 * Abstract binding for the button_preloader layout that holds its AppButton and ProgressBar.
 * inflate goes through inflateInternal with the default binding component, so the concrete class
 * is the one the data binding mapper picks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.button.AppButton;

public abstract class ButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppButton actionButton;

    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar progressBar, AppButton actionButton) {
        // The 0 is the count of observable local fields, because this layout watches none.
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    /** Inflates button_preloader; DataBindingUtil's mapper creates the binding that its root tags name. */
    public static ButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<ButtonBinding>inflateInternal(inflater, com.pritatec.core.R.layout.button_preloader,
                root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
