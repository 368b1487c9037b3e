/*
 * Base RecyclerView holder whose subclasses expose the data binding behind their view.
 */
package app.loans;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class BindingViewHolder extends ViewHolder {
    public abstract ViewDataBinding getBinding();

    public BindingViewHolder(View view) {
        super(view);
    }
}
