/*
 * Small amount field whose binding is inflated lazily, on the first call to any of its three
 * setters. setState and setTextHintColorRes write a binding variable and then force a full rebind.
 * setDigitsAfterComma adds a filter to the amount input.
 */
package com.pritatec.core.ui.input.small

import app.amount.AmountFieldState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import com.pritatec.core.R
import app.ui.binding.NumberInputBinding
import app.filter.DecimalDigitsFilter
import app.ui.base.LifecycleConstraintLayout

class SmallInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LifecycleConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is attached only when binding is first read, so a view whose setters are never
     * called has no inflated content apart from the editor preview.
     */
    private val bindingLazy: Lazy<NumberInputBinding> = lazy {
        DataBindingUtil.inflate<NumberInputBinding>(LayoutInflater.from(context), R.layout.small_input_view, this, true)
    }

    private val binding: NumberInputBinding
        get() = bindingLazy.value

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.view_small_input, this)
        }
    }

    fun setState(state: AmountFieldState) {
        binding.apply {
            // The binding reads its variable fields when it rebinds.
            mViewModel = state
            invalidateAll()
        }
    }

    fun setDigitsAfterComma(digits: Int) {
        val amountInput = binding.amountInput
        val current = amountInput.filters
        // Each call appends a new DecimalDigitsFilter rather than replacing the earlier one, so
        // calling it twice leaves both filters active.
        amountInput.filters = current + DecimalDigitsFilter(digits)
    }

    fun setTextHintColorRes(@ColorRes colorRes: Int) {
        // The colour resource is stored in the binding's mDecimalPlaces variable and then rebound.
        binding.mDecimalPlaces = colorRes
        binding.invalidateAll()
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
