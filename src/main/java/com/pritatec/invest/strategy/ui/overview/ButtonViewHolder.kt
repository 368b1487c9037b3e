/*
 * Wraps a StrategyProgressBinding for ActionHolder and returns that same binding, with its own
 * type, from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.StrategyProgressBinding

class ButtonViewHolder(private val binding: StrategyProgressBinding) :
    ActionHolder(binding) {

    override fun getBinding(): StrategyProgressBinding {

        return binding
    }

}
