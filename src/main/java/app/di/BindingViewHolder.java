/*
 * Base RecyclerView holder for data-binding rows; one constructor wraps a view, the other the
 * binding's root, and subclasses supply the binding.
 */
package app.di;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(final View view) {
        super(view);
    }

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract ViewDataBinding getBinding();
}
