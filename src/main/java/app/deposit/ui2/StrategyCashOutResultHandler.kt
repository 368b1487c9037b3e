/*
 * Handles results from the cash-out presenter's streams, chosen by kind. Kind 0 is a failed
 * portfolio load, kind 1 a failed cash-out submission, kind 2 each amount-input change, and any
 * other kind a loaded portfolio. Every branch casts p to its expected type and writes to the
 * presenter's bindings, so callers must pair kind with the matching value.
 */
package app.deposit.ui2

import app.R.string as RString
import app.amount.CurrencyModel
import common.isZero
import events.emit
import app.dialog.model.DialogModel
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.common.model.toCurrency
import com.pritatec.data.invest.model.StrategyPortfolioDO
import io.realm.internal.p_2
import logging.Logger

class StrategyCashOutResultHandler(
    val viewModel: StrategyProgressPresenter,
    val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            val throwable = p as Throwable
            with(viewModel) {
                bindings.initialLoading.set(false)
                p_2.y(throwable, throwable, bindings.error)
                Logger.instance.error(throwable, "StrategyCashOutViewModel.strategyPortfolioOverview failed")
            }
            Unit
        }
        1 -> {
            val throwable = p as Throwable
            with(viewModel) {
                bindings.run {
                    // Loading is cleared and the button re-enabled for every failure, so the user
                    // can retry. The checks below only act on ResponseException.Application.
                    loading.set(false)
                    cashOutEnabled.set(true)
                    with(input) {
                        val applicationError = throwable as? ResponseException.Application
                        (applicationError?.error?.errors?.firstOrNull { it.amount() })?.let {
                            error.set(true)
                            cashOutSubject.emit(it)
                        }
                    }

                    // This check runs after the amount check, so one failure can emit twice. It
                    // takes the first entry of any kind and swaps in the localized not-possible
                    // message when the response reports iaAlreadyCashingOut.
                    with(input) {
                        // add additional error related to global strategy state
                        (throwable as? ResponseException.Application)?.error?.errors
                            ?.firstOrNull()
                            ?.takeIf { (throwable as ResponseException.Application).error.iaAlreadyCashingOut() }
                            ?.let {
                                error.set(true)
                                val message = strings.getString(RString.invest_strategy_cash_out_submit_error_not_possible_message)
                                cashOutSubject.emit(it.copy(message = message))
                            }
                    }
                }
            }
            Unit
        }
        2 -> {
            val amountInput = p as CurrencyModel
            viewModel.run {
                // Zero or empty input is not shown as an error, but it cannot be submitted.
                // Clearing the field to "" disables the button and still updates the preview.
                // Because of the ||, empty text lands here even when its amount is NaN.
                if (amountInput.amount.isZero() || amountInput.raw.isEmpty()) {
                    bindings.input.error.set(false)
                    bindings.cashOutEnabled.set(false)
                    updateCashOutPreview(amountInput.toCurrency())
                } else if (amountInput.amount.isNaN()) {
                    bindings.input.error.set(true)
                    bindings.run { input.errorMessage.set(""); cashOutEnabled.set(false) }
                } else {
                    bindings.input.error.set(false)
                    bindings.cashOutEnabled.set(true)
                    updateCashOutPreview(amountInput.toCurrency())
                }
            }
            Unit
        }
        else -> {
            val strategyPortfolio = p as StrategyPortfolioDO
            viewModel.run {
                bindings.initialLoading.set(false)
                bindings.error.set(DialogModel.MINIMAL)
                // This cast throws for any portfolio other than StrategyPortfolioDO.Pritatec.
                portfolio = strategyPortfolio as StrategyPortfolioDO.Pritatec
                resetProgressView()
            }
            Unit
        }
    }
}
