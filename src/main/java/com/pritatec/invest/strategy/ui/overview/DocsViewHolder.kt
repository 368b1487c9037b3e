/*
 * Gives ActionHolder the root view of a SingleButtonBinding and returns the binding itself from
 * getBinding as a plain ViewDataBinding.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.SingleButtonBinding
import androidx.databinding.g

class DocsViewHolder(private val binding: SingleButtonBinding) :
    ActionHolder(binding.root) {

    override fun getBinding(): ViewDataBinding {

        return binding
    }
}
