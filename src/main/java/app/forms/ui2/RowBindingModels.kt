package app.forms.ui2

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.form.CheckBox2
import app.form.ExpandableTextField
import app.form.TextFieldItem
import app.forms.ui.CheckBoxBindingImpl
import app.forms.ui.ExpandableTextFieldBindingImpl
import app.forms.ui.TextFieldItemBindingImpl
import app.ui.common.UiHelpers

/*
 * The model each row binding shows, under the one name (model) that the form adapter sets.
 */

var ExpandableTextFieldBindingImpl.model: ExpandableTextField?
    get() = mModel
    set(value) {
        mModel = value
    }

var CheckBoxBindingImpl.model: CheckBox2?
    get() = mModel
    set(value) = setModel(value)

var TextFieldItemBindingImpl.model: TextFieldItem?
    get() = mModel
    set(value) {
        mModel = value
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
    }

/** The row's binding inflated from its layout, typed as the caller names it. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> UiHelpers.Companion.inflateBinding(group: ViewGroup, layoutId: Int): T =
    UiHelpers.inflateBinding(group, layoutId) as T
