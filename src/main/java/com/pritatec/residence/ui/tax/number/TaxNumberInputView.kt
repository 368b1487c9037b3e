/*
 * Shows one tax number through a data binding and lets the user replace it in a picker dialog.
 * showTaxNumberPicker registers setResult as the result listener for the request key, then opens
 * the picker with the current number in its arguments. When a result arrives, setResult assigns
 * taxNumber, which rebinds the layout and notifies the change listener. The listener fires on
 * every assignment to taxNumber, whether it comes from the picker or from code.
 */
package com.pritatec.residence.ui.tax.number

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.findViewTreeLifecycleOwner

import app.ui.base.LifecycleConstraintLayout

import com.pritatec.residence.R

import residence.tax.binding.TaxNumberBinding

import app.ui.common.showDialog

import app.taxnumber.TaxNumberFragment

import fragments.findFragmentManager

class TaxNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleConstraintLayout(context, attrs, 0) {

    /**
     * The first access inflates the layout into this view and hands the binding a reference back
     * to the view, so any read or write of taxNumber forces the inflation.
     */
    private val binding: TaxNumberBinding by lazy {
        TaxNumberBinding.inflate(LayoutInflater.from(context), this, true)
            .also { it.taxNumberView = this }
    }

    internal var taxNumberChangeListener: ((TaxNumber?) -> Unit)? = null

    init {
        // Layout preview only; at runtime the binding inflates the layout lazily
        if (isInEditMode) {
            View.inflate(context, R.layout.tax_number, this)
        }
    }

    var taxNumber: TaxNumber?
        get() = binding.taxNumber
        set(value) {
            binding.taxNumber = value
            // The binding's variables are plain fields: the rebind shows the number and the label.
            binding.invalidateAll()
            taxNumberChangeListener?.invoke(binding.taxNumber)
        }

    fun showTaxNumberPicker() {
        val taxNumberFragmentManger = context.findFragmentManager()
        // Without a lifecycle owner the method returns before registering a listener or showing
        // the picker, so nothing happens.
        val taxNumberLifecycleOwner = findViewTreeLifecycleOwner() ?: return

        // Registering under a key that is already registered replaces the earlier listener, so
        // repeated calls still leave only one.
        taxNumberFragmentManger.setFragmentResultListener(
            "REQUEST_KEY_TAX_NUMBER",
            taxNumberLifecycleOwner,
            this::setResult
        )

        val args = TaxNumberArgs(taxNumber = binding.taxNumber)
        val fragment = TaxNumberFragment().apply {
            arguments = Bundle().apply { putParcelable("KEY_ARGS", args) }
        }
        fragment.showDialog(taxNumberFragmentManger)
    }

    fun setTaxNumberChangeListener(onChanged: (TaxNumber?) -> Unit) {
        taxNumberChangeListener = onChanged
    }

    private fun setResult(requestKey: String, result: Bundle) {
        // The sheet's number replaces the row's (which always holds one, a blank standard number at first).
        if (result.containsKey("KEY_TAX_NUMBER")) {
            // If the key is present but holds null, the number is cleared and the listener is
            // still notified with null.
            this.taxNumber = result.getParcelable("KEY_TAX_NUMBER")
        }
    }
}
