package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] backed by a data binding. The view passed here becomes itemView, the
 * row RecyclerView lays out and recycles.
 */
abstract class MultipleChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The binding.
     */
    abstract val binding: ViewDataBinding
}
