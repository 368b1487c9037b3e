package account.security;

import android.view.View;

import androidx.recyclerview.widget.A0_2;

public abstract class BindingViewHolder extends A0_2 {
    /**
     * Each subclass decides which binding it exposes. The view goes to the superclass unchanged.
     */
    public abstract androidx.databinding.ViewDataBinding getBinding();

    public BindingViewHolder(View view) {
        super(view);
    }
}
