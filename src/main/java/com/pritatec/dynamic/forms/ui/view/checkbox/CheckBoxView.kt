/*
 * Checkbox field view that inflates its layout into itself and, on every attach, subscribes the
 * bound view model's selected value to that model's selectField.
 */
package com.pritatec.dynamic.forms.ui.view.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.forms.ui.LinkifyTextBinding
import app.ui.base.LifecycleConstraintLayout
import app.ui.common.observeChanges
import com.pritatec.dynamic.forms.R

/**
 * Checkbox field view; forwards selection changes to its view model while attached.
 */
class CheckBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE) :
    LifecycleConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding = DataBindingUtil.inflate<LinkifyTextBinding>(LayoutInflater.from(context), R.layout.view_checkbox, this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs only if the view model was set before attach; a view model set later is not
        // observed until the view is attached again.
        binding.viewModel?.let { viewModel ->
            addDisposable(observeChanges(viewModel.selected).subscribe(viewModel::selectField))
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
