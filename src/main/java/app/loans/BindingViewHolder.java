package app.loans;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.A0_2;

/**
 * Subclasses supply the binding behind the holder's view.
 */
public abstract class BindingViewHolder extends A0_2 {
    public abstract ViewDataBinding getBinding();

    public BindingViewHolder(View view) {
        super(view);
    }
}
