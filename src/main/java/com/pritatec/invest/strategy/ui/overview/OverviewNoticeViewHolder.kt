package com.pritatec.invest.strategy.ui.overview

import databinding.OverviewFooterBinding

/**
 * Overview footer binding; its root view is handed to ActionHolder.
 */
class OverviewNoticeViewHolder(private val binding: OverviewFooterBinding) : ActionHolder(binding.root) {

    override fun getBinding() = binding
}
