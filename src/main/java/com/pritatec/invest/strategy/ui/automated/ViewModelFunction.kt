/*
 * Runs one view-model action per kind; kind 0 is the subscribe hook in createStrategy.
 */
package com.pritatec.invest.strategy.ui.automated

import com.pritatec.invest.strategy.network.model.automated.StartInvestingResultDO

internal class ViewModelFunction(
    private val viewModel: DradaNorCreationViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Turns the confirmation's loading flag on; createStrategy clears it again in
            // doFinally.
            0 -> {
                p1 as io.reactivex.rxjava3.disposables.Disposable
                viewModel.state.confirm.loading.set(true)
            }

            // Publishes the created-at and currency changes for a start-investing result.
            1 -> {
                p1 as StartInvestingResultDO
                viewModel.dataChangesPublisher.createdAtLazy.onNext(Unit)
                viewModel.dataChangesPublisher.currencyLazy.onNext(Unit)
            }

            else -> {
                p1 as Int
                viewModel.steps[p1]
            }
        }
    }
}
