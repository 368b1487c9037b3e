/*
 * Inflates the multiple-choice layout into itself and, while attached to a window, feeds the bound
 * model's selected values into its updateChecked method.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.base.LifecycleConstraintLayout
import app.forms.ui.ChartListBinding
import com.pritatec.dynamic.forms.R
import app.ui.common.observeValue
import kotlin.jvm.JvmOverloads

class MultipleChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LifecycleConstraintLayout(context, attrs, 0) {

    val binding: ChartListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.view_multiple_choice,
            this,
            true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If no item is bound at attach time, nothing is observed, and an item bound later is
        // picked up only on the next attach.
        val model = binding.item ?: return

        val disposable = observeValue(model.selectedValues)
            .subscribe(model::updateChecked)
        // The subscription is registered with disposeOnDetach, so each new attach subscribes again
        // instead of relying on an earlier subscription.
        disposeOnDetach(disposable)
    }
}
