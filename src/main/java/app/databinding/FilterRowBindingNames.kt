package app.databinding

import app.filter.binding.DisabledFilter

/*
 * The filter list's adapter sets each row's filter as `item`: the row bindings hold it in their
 * model field, and a new filter rebinds the row (as the generated setters mark it dirty).
 */
var FilterOptionItemBinding.item: DisabledFilter?
    get() = filterItem
    set(value) { filterItem = value; invalidateAll() }
