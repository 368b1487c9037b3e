/*
 * Base RecyclerView view holder whose subclasses must expose a data binding; the second
 * constructor uses the binding's root view as the item view.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionHolder extends RecyclerView.ViewHolder {
    public ActionHolder(View view) {
        super(view);
    }

    public abstract ViewDataBinding getBinding();

    public ActionHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
    }
}
