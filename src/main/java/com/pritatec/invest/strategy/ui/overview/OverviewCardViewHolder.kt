package com.pritatec.invest.strategy.ui.overview

import app.databinding.StrategyButtonBinding

/**
 * The row's view is the binding's root (the card layout); the adapter sets the row's item state.
 */
class OverviewCardViewHolder(override val binding: StrategyButtonBinding) : OverviewBindingViewHolder(binding)
