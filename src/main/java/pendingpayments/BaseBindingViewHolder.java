/*
 * Base RecyclerView holder that can be built from a data binding, whose root view becomes the item
 * view, or from a plain view.
 */
package pendingpayments;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class BaseBindingViewHolder extends ViewHolder {
    public BaseBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract ViewDataBinding getBinding();

    public BaseBindingViewHolder(View view) {
        super(view);
    }
}
