/*
 * Hands an OverviewFooterBindingImpl's root to ActionHolder and returns the binding from
 * getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import app.databinding.OverviewFooterBindingImpl as OverviewFooterBinding

class OverviewNoticeViewHolder(private val binding: OverviewFooterBinding) : ActionHolder(binding.root) {

    override fun getBinding() = binding
}
