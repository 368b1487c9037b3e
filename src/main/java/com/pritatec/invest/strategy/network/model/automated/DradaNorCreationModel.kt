/*
 * Builds on DradaNorCreationModel state: a stream of lender company selections from a StateStore,
 * checks that decide when a switched-on custom diversification has gone stale and whether to warn
 * about it, and a mapping of CustomStrategiesParams ranges into an InputLimitConfig.
 */
package com.pritatec.invest.strategy.network.model.automated

import com.pritatec.data.invest.model.CustomStrategiesParams
import state.StateStore
import io.reactivex.rxjava3.core.Observable
import utils.changes

// Lender company selections of the model, starting with the current state; each distinct selection is emitted once.
val StateStore<DradaNorCreationModel>.lcsChanges: Observable<DradaNorCreationModel.LCs.Item>
    get() = changes()
        .startWithItem(current())
        .flatMap { model ->
            when (val item = model.lenderCompanies as? DradaNorCreationModel.LCs.Item) {
                // Non-Item values emit nothing, so only concrete selections reach the stream.
                null -> Observable.empty()
                else -> Observable.just(item)
            }
        }
        .distinct()

// A custom diversification becomes stale once the selection, target, investment per loan or interest and term change.
fun DradaNorCreationModel.shouldResetDiversification(previous: DradaNorCreationModel): Boolean {
    // A diversification that is off or default never needs a reset.
    if (diversificationIsOn && !diversification.default) {
        // Both casts turn any non-Item value into null, so two non-Item selections compare equal.
        val lenderCompanySelection = lenderCompanies as? DradaNorCreationModel.LCs.Item
        val previousLenderCompanySelection = previous.lenderCompanies as? DradaNorCreationModel.LCs.Item
        return lenderCompanySelection != previousLenderCompanySelection ||
            target != previous.target ||
            investmentPerLoan != previous.investmentPerLoan ||
            interestAndTerm != previous.interestAndTerm
    }
    return false
}

fun DradaNorCreationModel.showResetDiversificationWarning(previous: DradaNorCreationModel): Boolean {
    if (shouldResetDiversification(previous)) {
        // Here diversificationIsOn is already true, so this follows previous.diversificationIsOn:
        // turning diversification on while changing target gives no warning.
        return previous.diversificationIsOn || !diversificationIsOn
    }
    return false
}

/**
 * Interest rate bounds become investment rate limits, and remaining loan term bounds become term
 * limits.
 */
fun CustomStrategiesParams.toInputLimitConfig(): InputLimitConfig {
    return InputLimitConfig(
        investmentRateMin = interestRate.min,
        investmentRateMax = interestRate.max,
        termMin = remainingLoanTerm.min,
        termMax = remainingLoanTerm.max,
    )
}
