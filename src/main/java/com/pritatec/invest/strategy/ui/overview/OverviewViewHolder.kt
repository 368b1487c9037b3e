/*
 * Holder for one count row, built on the shared binding holder.
 */
package com.pritatec.invest.strategy.ui.overview

import app.databinding.CountBinding

class OverviewViewHolder(override val binding: CountBinding) : OverviewBindingViewHolder(binding)
