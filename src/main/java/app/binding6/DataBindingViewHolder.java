/*
 * Base RecyclerView holder for data-binding rows. Subclasses must return their binding from
 * getBinding, because this class does not keep it.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DataBindingViewHolder extends RecyclerView.ViewHolder {

    public abstract ViewDataBinding getBinding();

    public DataBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public DataBindingViewHolder(View view) {
        super(view);
    }
}
