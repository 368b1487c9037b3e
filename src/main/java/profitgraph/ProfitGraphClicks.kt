package profitgraph

import infodialog.InfoDialogModel

/** The profit graph's taps that leave it: an info icon and "see details". */
interface ProfitGraphClicks {
    fun onInfoClick(state: ProfitGraphDataState, info: InfoDialogModel)

    fun onSeeDetailsClick(state: ProfitGraphDataState)
}
