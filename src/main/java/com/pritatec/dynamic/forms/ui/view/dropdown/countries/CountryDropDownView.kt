/*
 * Country drop-down field view that inflates its layout into itself and, on every attach, feeds
 * each emitted value of the bound item's code back into setCode.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.forms.ui.DynamicFieldBinding
import app.ui.base.LifecycleConstraintLayout
import app.ui.common.observeValue
import com.pritatec.dynamic.forms.R

/**
 * Country drop-down field view; forwards changes of the bound item's code to the item while attached.
 */
class CountryDropDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE) :
    LifecycleConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding = DataBindingUtil.inflate<DynamicFieldBinding>(LayoutInflater.from(context), R.layout.view_dropdown_countries, this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped when no item was bound before attach; an item bound later is observed only after
        // the next attach.
        binding.item?.let { item ->
            addDisposable(observeValue(item.code).subscribe(item::setCode))
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
