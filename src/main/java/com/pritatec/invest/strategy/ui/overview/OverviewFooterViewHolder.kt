/*
 * Passes a ProfitGraphBinding itself to ActionHolder and returns it from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import app.databinding.ProfitGraphBinding

class OverviewFooterViewHolder(private val binding: ProfitGraphBinding) : ActionHolder(binding) {

    override fun getBinding() = binding
}
