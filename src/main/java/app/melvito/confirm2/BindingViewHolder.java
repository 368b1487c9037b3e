/*
 * RecyclerView view holder base that requires subclasses to expose the data binding behind their
 * item view.
 */
package app.melvito.confirm2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public abstract ViewDataBinding getBinding();

    public BindingViewHolder(View view) {
        super(view);
    }
}
