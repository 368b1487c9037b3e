/*
 * Wraps a StrategySummaryBinding for ActionHolder and returns that same binding, with its own
 * type, from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.StrategySummaryBinding

class ProgressViewHolder(private val binding: StrategySummaryBinding) :
    ActionHolder(binding) {

    override fun getBinding(): StrategySummaryBinding {

        return binding
    }

}
