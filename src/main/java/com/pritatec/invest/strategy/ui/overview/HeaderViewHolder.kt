/*
 * Wraps a PlainBinding for ActionHolder and returns it from getBinding as a general
 * ViewDataBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.PlainBinding

class HeaderViewHolder(private val binding: PlainBinding) :
    ActionHolder(binding) {

    override fun getBinding(): ViewDataBinding {

        return binding
    }
}
