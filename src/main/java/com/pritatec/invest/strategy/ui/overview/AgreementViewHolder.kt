/*
 * Holds a StrategyOverviewBinding2, gives its root view to ActionHolder and returns the binding,
 * with its own type, from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.StrategyOverviewBinding2
import androidx.databinding.g

class AgreementViewHolder(private val binding: StrategyOverviewBinding2) :
    ActionHolder(binding.root) {

    override fun getBinding(): StrategyOverviewBinding2 {

        return binding
    }

}
