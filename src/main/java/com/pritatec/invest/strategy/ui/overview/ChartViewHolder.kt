/*
 * Wraps an OverviewSummaryBinding for ActionHolder and returns that same binding, with its own
 * type, from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.OverviewSummaryBinding

class ChartViewHolder(private val binding: OverviewSummaryBinding) :
    ActionHolder(binding) {

    override fun getBinding(): OverviewSummaryBinding {

        return binding
    }
}
