/*
 * Inflates the text-field layout into this view and, on each attach, subscribes to the bound view
 * model's text so every change is passed to DispatchLambda, disposing that subscription on detach.
 */
package com.pritatec.dynamic.forms.ui.view.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.forms.ui.TextFieldBinding
import app.ui.DispatchLambda
import app.ui.base.LifecycleConstraintLayout
import app.ui.common.toObservableField
import com.pritatec.dynamic.forms.R
import kotlin.jvm.JvmOverloads

class TextFieldView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LifecycleConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Passing true attaches the inflated layout as a child of this view during construction.
     */
    val binding: TextFieldBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_textfield, this, true)

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With no view model bound at attach time, nothing is subscribed until the next attach.
        val vm = binding.viewModel ?: return

        vm.text.toObservableField().subscribe {
            DispatchLambda(vm, 6).invoke(it)
        }.disposeOnDetach()
    }

}
