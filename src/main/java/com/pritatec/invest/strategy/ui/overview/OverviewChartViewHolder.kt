/*
 * Hands an OverviewItemBinding's root to ActionHolder and returns the binding from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import app.databinding.OverviewItemBinding

class OverviewChartViewHolder(private val binding: OverviewItemBinding) : ActionHolder(binding.root) {

    override fun getBinding() = binding
}
