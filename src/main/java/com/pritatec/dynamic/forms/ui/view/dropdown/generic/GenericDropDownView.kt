/*
 * A constraint-layout field view that inflates its binding into itself when constructed. Each time
 * it attaches to a window, it subscribes to the bound item's code value and passes every change to
 * setCode. That subscription goes to disposeOnDetach.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.generic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.base.LifecycleConstraintLayout
import app.forms.ui.DynamicFieldWithHintBinding
import app.editor.TextCodeState
import app.ui.common.observeValue

class GenericDropDownView : LifecycleConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    val itemHelper: TextCodeState = TextCodeState()
    val binding: DynamicFieldWithHintBinding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558901, this, true, DataBindingUtil.getDefaultComponent())

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a bound item, attaching does nothing, so an item set later is not observed until
        // the next attach.
        val item = binding.item ?: return
        // Reacts to changes of the selected item id while attached
        val selectedIdChanges = observeValue(item.code)
        selectedIdChanges.subscribe(item::setCode).let(::disposeOnDetach)
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE_ATTR = 0
    }
}
