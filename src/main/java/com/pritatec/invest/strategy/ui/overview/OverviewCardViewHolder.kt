package com.pritatec.invest.strategy.ui.overview

import app.databinding.StrategyButtonBinding

/**
 * The base holder gets binding.card, not the whole binding.
 */
class OverviewCardViewHolder(override val binding: StrategyButtonBinding) : OverviewBindingViewHolder(binding.card)
