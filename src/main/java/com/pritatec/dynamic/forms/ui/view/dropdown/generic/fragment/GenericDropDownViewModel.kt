package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment

import app.ui.base.BaseViewModel
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownModel

/**
 * The generic drop-down list's view model: the list screen binds its state's title and items.
 */
class GenericDropDownViewModel(title: String, items: List<GenericDropDownModel>) : BaseViewModel() {
    internal val state = DropdownState()

    init {
        state.title.set(title)
        state.items.set(items)
    }
}
