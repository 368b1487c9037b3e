/*
 * Hands a PieChartBinding's root to ActionHolder and returns the binding from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import app.databinding.PieChartBinding

class OverviewHeaderViewHolder(private val binding: PieChartBinding) : ActionHolder(binding.root) {

    override fun getBinding() = binding
}
