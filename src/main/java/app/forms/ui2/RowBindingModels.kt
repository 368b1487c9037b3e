package app.forms.ui2

import app.form.CheckBox2
import app.form.ExpandableTextField
import app.form.TextFieldItem
import app.forms.ui.CheckBoxBindingImpl
import app.forms.ui.ExpandableTextFieldBindingImpl
import app.forms.ui.TextFieldBindingImpl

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

var TextFieldBindingImpl.model: TextFieldItem?
    get() = viewModel
    set(value) {
        viewModel = value
    }
