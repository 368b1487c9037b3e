package app.ui.state;

import android.view.View;

import androidx.databinding.n_2;
import androidx.recyclerview.widget.A0_2;

/**
 * Base view holder whose subclasses supply the binding object for their view.
 */
public abstract class BindingViewHolder extends A0_2 {
    public abstract n_2 getBinding();

    public BindingViewHolder(View view) {
        super(view);
    }
}
