package app.invest.breakdown2

import app.binding4.ProgressTextBinding
import app.binding4.ThreeTextBinding

/*
 * The names DetailsAdapter binds its rows under: the header row's item and the distribution row's item. Setting
 * one marks the whole binding dirty, as a generated setter does, so executePendingBindings redraws the row.
 */
var ThreeTextBinding.headerItem: HeaderItem?
    get() = item
    set(value) {
        item = value
        invalidateAll()
    }

var ProgressTextBinding.itemModel: DistributionItem?
    get() = viewModel
    set(value) {
        viewModel = value
        invalidateAll()
    }
