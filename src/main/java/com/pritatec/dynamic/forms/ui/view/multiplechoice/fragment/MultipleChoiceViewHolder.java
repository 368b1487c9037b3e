package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.ViewHolder} backed by a data binding.
 */
public abstract class MultipleChoiceViewHolder extends RecyclerView.ViewHolder {

    /**
     * The binding.
     */
    public abstract ViewDataBinding getBinding();

    /**
     * The view passed here becomes itemView, the row RecyclerView lays out and recycles.
     */
    public MultipleChoiceViewHolder(View view) {
        super(view);
    }
}
