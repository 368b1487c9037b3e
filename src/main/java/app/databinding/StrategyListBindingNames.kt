package app.databinding

import androidx.recyclerview.widget.RecyclerView
import diversification2.DiversificationFragment
import diversification2.DiversificationViewModel

/*
 * DiversificationFragment names the layout's variables fragment and viewModel and its list recyclerView;
 * the binding (StrategyCreationBinding3) reads them as listModel, sortModel and itemsList.
 */
var StrategyListBinding.fragment: DiversificationFragment?
    get() = listModel
    set(value) { listModel = value }

var StrategyListBinding.viewModel: DiversificationViewModel?
    get() = sortModel
    set(value) { sortModel = value }

val StrategyListBinding.recyclerView: RecyclerView get() = itemsList
