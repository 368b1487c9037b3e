/*
 * A RecyclerView view holder base that requires each subclass to supply a ViewDataBinding.
 */
package app.ui.state;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class BindingViewHolder extends ViewHolder {
    public abstract ViewDataBinding getBinding();

    public BindingViewHolder(View view) {
        super(view);
    }
}
