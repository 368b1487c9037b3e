/*
 * Wraps a StrategyOverviewAmlItemBinding for ActionHolder and returns that same binding, with its
 * own type, from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.StrategyOverviewAmlItemBinding

class MenuItemViewHolder(private val binding: StrategyOverviewAmlItemBinding) :
    ActionHolder(binding) {

    override fun getBinding(): StrategyOverviewAmlItemBinding {

        return binding
    }

}
