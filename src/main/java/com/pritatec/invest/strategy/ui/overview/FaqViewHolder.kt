/*
 * Wraps a PlainBindingImpl for ActionHolder, and getBinding returns it widened to ViewDataBinding,
 * so callers must cast it back.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ViewDataBinding
import app.databinding.PlainBindingImpl

class FaqViewHolder(private val binding: PlainBindingImpl) :
    ActionHolder(binding) {

    override fun getBinding(): ViewDataBinding {

        return binding
    }

}
