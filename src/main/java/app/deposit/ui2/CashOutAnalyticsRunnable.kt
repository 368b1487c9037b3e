/*
 * Runs as an RxJava completion callback after a strategy amount change. Kind 0 treats the view
 * model as a StrategyProgressPresenter after a cash-out, and any other kind treats it as a
 * StrategyTargetViewModel after a target change. Each branch logs an analytics event, clears
 * loading, re-enables the submit control, pushes Unit through both lazy data-change streams and
 * then signals completion.
 */
package app.deposit.ui2

import app.ui.base.BaseViewModel
import io.reactivex.rxjava3.functions.Action
import invest.strategy.target.StrategyTargetViewModel
import java.util.Locale
import util.createBundle

/**
 * kind must match the concrete view model type, because each branch casts viewModel and a mismatch
 * throws ClassCastException when run is called.
 */
class CashOutAnalyticsRunnable(val viewModel: BaseViewModel, val amount: Double, val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                with(viewModel as StrategyProgressPresenter) {
                    // The amount is logged both as a Double and as text, so 250.0 gives amount_raw
                    // 250.0 and amount "250.0". The type name is lowercased with Locale.ROOT so
                    // the value does not depend on the device language.
                    val bundle = createBundle(
                        "strategy_type" to portfolio.type.name.lowercase(Locale.ROOT),
                        "amount_raw" to amount,
                        "amount" to amount.toString())
                    analytics.analytics.logEvent(bundle, "ia_cashed_out")
                    bindings.loading.set(false)
                    bindings.cashOutEnabled.set(true)
                    dataChangesPublisher.createdAtLazy.onNext(Unit)
                    dataChangesPublisher.updatedAtLazy.onNext(Unit)
                    loadedSubject.onNext(Unit)
                }
            }
            else -> {
                with(viewModel as StrategyTargetViewModel) {
                    // A null or empty cashOut state is logged as an increase and anything else as
                    // a decrease; the bundle is the same in both cases.
                    if (state.cashOut.get().isNullOrEmpty()) {
                        val bundle = createBundle(
                            "strategy_type" to portfolio.type.name.lowercase(Locale.ROOT),
                            "amount_raw" to amount,
                            "amount" to amount.toString())
                        analytics.analytics.logEvent(bundle, "ia_target_increased")
                    } else {
                        val bundle = createBundle(
                            "strategy_type" to portfolio.type.name.lowercase(Locale.ROOT),
                            "amount_raw" to amount,
                            "amount" to amount.toString())
                        analytics.analytics.logEvent(bundle, "ia_target_decreased")
                    }
                    state.run {
                        loading.set(false)
                        changeTargetEnabled.set(true)
                    }
                    dataChangesPublisher.createdAtLazy.onNext(Unit)
                    dataChangesPublisher.updatedAtLazy.onNext(Unit)
                    successTrigger.onNext(Unit)
                }
            }
        }
    }
}
