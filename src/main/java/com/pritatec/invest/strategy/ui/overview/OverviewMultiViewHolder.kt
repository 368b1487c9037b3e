/*
 * One holder for three binding types: each constructor passes its binding to ActionHolder and
 * records a kind code (0 container, 1 empty, 2 empty state).
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.ContainerBinding
import app.databinding.EmptyBinding
import app.databinding.EmptyStateBinding

class OverviewMultiViewHolder : ActionHolder {

    private val kind: Int
    private val binding: ViewDataBinding

    constructor(binding: ContainerBinding) : super(binding) {
        kind = 0
        this.binding = binding
    }

    constructor(binding: EmptyBinding) : super(binding) {
        kind = 1
        this.binding = binding
    }

    constructor(binding: EmptyStateBinding) : super(binding) {
        kind = 2
        this.binding = binding
    }

    /**
     * The cast always matches the stored binding, because each constructor sets kind and binding
     * together and both are private vals.
     */
    override fun getBinding(): ViewDataBinding = when (kind) {
        0 -> binding as ContainerBinding
        1 -> binding as EmptyBinding
        else -> binding as EmptyStateBinding
    }
}
