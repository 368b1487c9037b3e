/*
 * RecyclerView holder whose subclasses expose the data binding created for their item view.
 */
package account.security;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class BindingViewHolder extends ViewHolder {
    public abstract androidx.databinding.ViewDataBinding getBinding();

    public BindingViewHolder(View view) {
        super(view);
    }
}
