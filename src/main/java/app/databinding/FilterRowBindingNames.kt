package app.databinding

import app.filter.binding.DisabledFilter
import app.filter.binding.OptionFilter
import app.filter.binding.RangeFilter
import app.filter.binding.TitleFilter

/*
 * The filter list's adapter sets each row's filter as `item`: the row bindings hold it in their
 * model field, and a new filter rebinds the row (as the generated setters mark it dirty).
 */
var StrategyOverviewItemBinding.item: OptionFilter?
    get() = mViewModel
    set(value) { mViewModel = value; invalidateAll() }

var StrategyOverviewRowBinding.item: RangeFilter?
    get() = mViewModel
    set(value) { mViewModel = value; invalidateAll() }

var StrategySummaryBindingImpl.item: TitleFilter?
    get() = mViewModel
    set(value) { mViewModel = value; invalidateAll() }

var FilterOptionItemBinding.item: DisabledFilter?
    get() = filterItem
    set(value) { filterItem = value; invalidateAll() }
