package app.ui.state;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.A0_2;

/**
 * Base view holder whose subclasses supply the binding object for their view.
 */
public abstract class BindingViewHolder extends A0_2 {
    public abstract ViewDataBinding getBinding();

    public BindingViewHolder(View view) {
        super(view);
    }
}
