/*
 * Passes an OverviewHeaderBinding itself to ActionHolder and returns it from getBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import app.databinding.OverviewHeaderBinding

class OverviewRowViewHolder(private val binding: OverviewHeaderBinding) : ActionHolder(binding) {

    override fun getBinding() = binding
}
