/*
 * Handles the view model's asynchronous results. The action number fixed at construction says
 * which event the argument represents, and the argument is cast to match it. Each branch writes to
 * the view model's observable state, and the failure branch also pushes ErrorDO values into
 * failedTrigger for the screen to show. Branch 2 stores a loaded portfolio and calls
 * bindPortfolio, which fires modelLoadedTrigger and so starts the debounced stream that feeds
 * branch 1.
 */
package invest.strategy.target

import app.amount.CurrencyModel
import app.dialog.model.DialogModel
import com.pritatec.data.common.model.toErrorStateModel
import logging.Logger
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.min
import com.pritatec.data.common.model.minus
import com.pritatec.data.common.model.plus
import com.pritatec.data.common.model.toCurrency
import com.pritatec.data.invest.model.StrategyPortfolioDO

class StrategyTargetObserver(
    val viewModel: StrategyTargetViewModel,
    val action: Int,
) : (Any?) -> Unit {

    // 0: change target failed, 1: amount input changed, 2: portfolio loaded, else: portfolio loading failed
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val error = value as Throwable
                // Loading ends and the button is re-enabled for any throwable, but only
                // ResponseException.Application errors push anything to failedTrigger.
                viewModel.state.loading.set(false)
                val state = viewModel.state
                state.changeTargetEnabled.set(true)
                val input = state.input
                val failedTrigger = viewModel.failedTrigger
                (error as? ResponseException.Application)?.error?.errors
                    ?.firstOrNull { it.targetAmount() }
                    ?.let {
                        input.error.set(true)
                        failedTrigger.onNext(it)
                    }
                // Both checks can fire for one response: a target-amount error is pushed first,
                // then, when iaAlreadyCashingOut holds, the response's first error is pushed again
                // with its message replaced by a string resource.
                val response = (error as? ResponseException.Application)?.error
                if (response != null) {
                    response.errors?.firstOrNull()
                        ?.takeIf { response.iaAlreadyCashingOut() }
                        ?.let {
                            input.error.set(true)
                            failedTrigger.onNext(it.copy(message = viewModel.strings.getString(2132018960)))
                        }
                }
            }
            1 -> {
                val input = value as CurrencyModel
                val state = viewModel.state
                // A NaN amount with non-empty raw text means the text did not parse, so the field
                // is flagged with an empty message and saving is disabled; an empty field goes to
                // the else branch.
                if (input.amount.isNaN() && input.raw.isNotEmpty()) {
                    state.input.error.set(true)
                    state.input.errorMessage.set("")
                    state.changeTargetEnabled.set(false)
                } else {
                    state.input.error.set(false)
                    state.changeTargetEnabled.set(true)
                    val target = input.toCurrency()
                    // Each recomputation starts from the lazily built base model of the loaded
                    // portfolio, not from the previous state.model.
                    val progress = viewModel.progressModel.value
                    // Available is what the new target leaves above the unavailable part, capped
                    // by what is available or pending now: with unavailable 100, available 300,
                    // pending 50 and target 250, it is min(150, 350) = 150.
                    val available = min(
                        target.minus(progress.unavailable),
                        progress.available.plus(progress.pending),
                    )
                    // Whatever of the current total exceeds the target becomes the cash-out
                    // amount: 450 − 250 = 200 in the example above, while a target of 500 gives
                    // −50, which the next step clamps to 0.
                    val remaining = progress.unavailable.plus(progress.available).plus(progress.pending).minus(target)
                    val pending = remaining.copy(amount = maxOf(0.0, remaining.amount))
                    // Total and style are carried over unchanged, and the typed amount becomes the
                    // target.
                    val model = StrategyProgressModel(
                        progress.total,
                        progress.unavailable,
                        available,
                        pending,
                        target,
                        progress.style,
                    )
                    state.model.set(model)
                    val formatter = viewModel.currencyFormatter
                    state.available.set(formatter.formatCurrencyAmount(model.available))
                    state.cashOut.set(formatter.formatCurrencyAmount(model.pending))
                }
            }
            2 -> {
                val portfolio = value as StrategyPortfolioDO
                viewModel.state.initialLoading.set(false)
                // Resets error to the MINIMAL value it starts with, replacing any error model set
                // by an earlier failed load.
                viewModel.state.error.set(DialogModel.MINIMAL)
                // Throws if the loaded portfolio is not the Pritatec variant.
                viewModel.portfolio = portfolio as StrategyPortfolioDO.Pritatec
                // The portfolio must be assigned first, because bindPortfolio and the lazy
                // progressModel read the lateinit property.
                viewModel.bindPortfolio()
            }
            else -> {
                val error = value as Throwable
                viewModel.state.initialLoading.set(false)
                // The error model shown here lets the user press try again, which re-runs the load
                // in the view model.
                viewModel.state.error.set(error.toErrorStateModel())
                Logger.error(error, "StrategyChangeTargetViewModel.strategyPortfolioOverview failed")
            }
        }
    }
}
