/*
 * RecyclerView holder whose item view is a data binding's root view; subclasses expose that
 * binding through getBinding.
 */
package app.invest.breakdown2;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class BindingViewHolder extends ViewHolder {
    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract ViewDataBinding getBinding();
}
