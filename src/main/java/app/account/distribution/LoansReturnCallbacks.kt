package app.account.distribution

import app.chart6.ChartMode
import app.dispatch3.ParameterizedLambda
import app.loans.model.LoansSummaryDO
import app.rxfield.createObservable
import com.pritatec.data.account.model.returns.NetAnnualReturnDO
import com.pritatec.data.user.model.UserDO
import logging.Logger
import pendingpayments.CallbackAdapter
import functions.Functions as Callbacks
import ef.H_2 as DoOnNextObservable

// Callbacks of the loans return screen; kind selects which one runs
class LoansReturnCallbacks(
    val viewModel: DistributionViewModel,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Any kind outside 0 to 4 is treated as the failure handler, so its input must be a Throwable.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val index = input as Int
                // Kind 0 assumes the screen already shows content. Otherwise the cast throws, and
                // an index outside the chart items throws too.
                val content = viewModel.stateFlow.value as LoansReturnContent
                val item = content.chart.model.items[index]
                viewModel.localState.monthSelected.set(item.month())
                Unit
            }
            1 -> {
                val chartMode = input as ChartMode
                viewModel.localState.chartMode.set(chartMode)
                Unit
            }
            2 -> {
                // The same selectionSubject is reused, so try-again clicks keep reaching one
                // subject across error states.
                viewModel.mutableStateFlow.value = LoansReturnError(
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
                val chartModes = viewModel.localState.chartMode
                    .createObservable()
                    .startWith(viewModel.localState.chartMode.get())
                val onChartMode = CallbackAdapter(ParameterizedLambda(viewModel, loansSummary, netAnnualReturn, 9), 11)
                val observable = DoOnNextObservable(chartModes, onChartMode, Callbacks.emptyConsumer, Callbacks.emptyAction)
                val handler = LoansReturnHandler(0, viewModel, user, loansSummary, netAnnualReturn)
                // switchMap drops the pending load for the previous mode whenever the chart mode
                // changes.
                observable.switchMap(CallbackAdapter(handler, 12))
            }
            4 -> {
                val content = input as LoansReturnContent?
                viewModel.mutableStateFlow.value = content!!
                Unit
            }
            else -> {
                // Logged before switching state; retrying is false because this is a failure, not
                // a retry.
                val error = input as Throwable
                Logger.e(error, "LoansReturnViewModel failed")
                viewModel.mutableStateFlow.value = LoansReturnError(
                    retrying = false,
                    tryAgainClicks = viewModel.selectionSubject
                )
                Unit
            }
        }
    }
}
