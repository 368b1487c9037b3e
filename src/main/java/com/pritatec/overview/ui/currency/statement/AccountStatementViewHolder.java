package com.pritatec.overview.ui.currency.statement;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses expose their data binding through getBinding(), whichever constructor they use.
 */
public abstract class AccountStatementViewHolder extends RecyclerView.ViewHolder {
    public AccountStatementViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract ViewDataBinding getBinding();

    public AccountStatementViewHolder(View view) {
        super(view);
    }
}
