/*
 * Wraps a StrategyDetailBinding for ActionHolder, and getBinding returns that same instance with
 * its own type, so callers need no cast.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.StrategyDetailBinding

class InfoViewHolder(private val binding: StrategyDetailBinding) :
    ActionHolder(binding) {

    override fun getBinding(): StrategyDetailBinding {

        return binding
    }

}
