/*
 * Base RecyclerView view holder for data-binding rows; subclasses return their binding from
 * getBinding.
 */
package app.filter.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(View view) {
        super(view);
    }

    /**
     * The binding's root view becomes the holder's item view.
     */
    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract ViewDataBinding getBinding();
}
