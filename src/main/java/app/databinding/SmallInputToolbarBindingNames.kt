package app.databinding

import com.pritatec.core.ui.toolbar.ToolbarLayout
import invest.strategy.rangefilter.RangeFilterSheet
import invest.strategy.rangefilter.RangeFilterViewModel

/*
 * The range filter screen (lc_advanced_range_filter_fragment): its generated base is
 * SmallInputToolbarBinding; its binding and the sheet's callers name the sheet "fragment", the view
 * model "viewModel" and the toolbar "toolbarLayout".
 */
val SmallInputToolbarBinding.toolbarLayout: ToolbarLayout get() = toolbar

var SmallInputToolbarBinding.fragment: RangeFilterSheet?
    get() = mViewModel
    set(value) { mViewModel = value }

var SmallInputToolbarBinding.viewModel: RangeFilterViewModel?
    get() = mSecondaryViewModel
    set(value) { mSecondaryViewModel = value }
