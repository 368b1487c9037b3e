/*
 * Hosts an inflated form input row in a lifecycle-aware layout, with the row's input field limited
 * to six characters.
 */
package com.pritatec.core.ui.pincode

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.base.LifecycleConstraintLayout
import app.ui.binding.FormInputBinding

class NumberDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LifecycleConstraintLayout(context, attrs, 0) {

    internal val binding = FormInputBinding.inflate(LayoutInflater.from(context), this, true).also {
        // Appending keeps any filters the layout already set.
        it.inputField.filters += InputFilter.LengthFilter(6)
    }
}
