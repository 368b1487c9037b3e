package pendingpayments;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.A0_2;

/**
 * Built from a binding or from a plain view. Subclasses expose the binding.
 */
public abstract class BaseBindingViewHolder extends A0_2 {
    public BaseBindingViewHolder(ViewDataBinding binding) {
        super(binding.g);
    }

    public abstract ViewDataBinding getBinding();

    public BaseBindingViewHolder(View view) {
        super(view);
    }
}
