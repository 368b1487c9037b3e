/*
 * Turns events of the loans return screen into DistributionViewModel changes: chart taps and mode
 * picks go into localState, and load results become state values. Kind 3 builds the content stream
 * from the user's loan data and restarts it for each chart mode, kinds 4 and the default take its
 * success and failure, and kind 2 marks a retry in progress.
 */
package app.account.distribution

import app.chart6.ChartItem
import app.chart6.ChartMode
import app.loans.model.LoansSummaryDO
import app.ui.common.toObservable
import io.reactivex.rxjava3.core.Observable
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.user.model.UserDO
import logging.Logger

// Callbacks of the loans return screen; kind selects which one runs
class LoansReturnCallbacks(
    val viewModel: DistributionViewModel,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 expects the tapped bar index and a LoansReturnContent state, or the casts
                // throw; the item's date becomes the selected month that the content stream
                // observes.
                val index = input as Int
                val content = viewModel.state.value as LoansReturnContent
                val item = content.chart.model.items[index] as ChartItem
                viewModel.localState.monthSelected.set(item.date)
                Unit
            }
            1 -> {
                // Writing the mode feeds the observable built in kind 3, which loads the chart for
                // that mode.
                val chartMode = input as ChartMode
                viewModel.localState.chartMode.set(chartMode)
                Unit
            }
            2 -> {
                viewModel.mutableState.value = LoansReturnError(
                    retrying = true,
                    tryAgainClicks = viewModel.selectionSubject
                )
                Unit
            }
            3 -> {
                val triple = input as Triple<*, *, *>
                val loansSummary = triple.component1() as LoansSummaryDO
                val netAnnualReturn = triple.component2() as NetAnnualReturnDO
                val user = triple.component3() as UserDO
                // startWithItem makes the current mode the first emission, so loading starts on
                // subscription instead of waiting for a change.
                val chartModes = viewModel.localState.chartMode
                    .toObservable()
                    .startWithItem(viewModel.localState.chartMode.get())
                // A mode switch first shows the chart as loading (the content already shown, if any).
                val observable = chartModes.doOnNext { mode ->
                    (viewModel.state.value as? LoansReturnContent)?.let { content ->
                        viewModel.mutableState.value = content.copy(chart = content.chart.copy(mode = mode, loading24 = true))
                    }
                }
                val handler = LoansReturnHandler(0, viewModel, user, loansSummary, netAnnualReturn)
                // switchMap drops the previous mode's load when a new mode arrives, so an older
                // response cannot replace the newer mode's content.
                observable.switchMap { handler.invoke(it) as Observable<*> }
            }
            4 -> {
                val content = input as LoansReturnContent?
                viewModel.mutableState.value = content!!
                Unit
            }
            else -> {
                // The default kind treats the input as the stream's failure and shows an error
                // without the retrying flag.
                val error = input as Throwable
                Logger.e(error, "LoansReturnViewModel failed")
                viewModel.mutableState.value = LoansReturnError(
                    retrying = false,
                    tryAgainClicks = viewModel.selectionSubject
                )
                Unit
            }
        }
    }
}
