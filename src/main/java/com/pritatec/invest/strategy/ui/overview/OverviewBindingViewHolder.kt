package com.pritatec.invest.strategy.ui.overview

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A strategy overview row that keeps its binding, so the adapter can set the row's item on it;
 * the row's view is the binding's root, or the view given.
 */
abstract class OverviewBindingViewHolder : RecyclerView.ViewHolder {
    constructor(binding: ViewDataBinding) : super(binding.root)
    constructor(view: View) : super(view)

    abstract val binding: ViewDataBinding
}
