/*
 * Routes one argument to view-model work chosen by arity. Arity 0 resets diversification when the
 * model changes, 1 stores a lender company selection, 2 builds the UI rows, and any other arity
 * replaces the adapter's item list. Arities 0 and 1 write through owner.model.update; arity 2 only
 * returns the mapper output.
 */
package app.di

import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.shouldResetDiversification
import com.pritatec.invest.strategy.network.model.automated.showResetDiversificationWarning
import kotlin.Function1
import app.extensions.update

// Several lambda bodies of the view model, selected by [arity].
class StrategyEditCallback(val owner: DradaNorCreationViewModel, val arity: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                // Arity 0 expects an (old, new) model pair. Diversification is cleared to
                // all-false with no rates only when the new model calls for a reset, and the
                // warning event fires only on top of that reset.
                val (old, new) = p1 as Pair<DradaNorCreationModel, DradaNorCreationModel>

                if (new.shouldResetDiversification(old)) {
                    owner.model.update {
                        it.copy(diversification = DradaNorCreationModel.Diversification(enabled = false, default = false, managedByUser = false, rates = emptyMap()))
                    }
                    if (new.showResetDiversificationWarning(old)) {
                        owner.toEvent.onNext(Unit)
                    }
                }
                return Unit
            }
            1 -> {
                val item = p1 as DradaNorCreationModel.LCs.Item
                owner.model.update {
                    it.copy(lenderCompanies = item)
                }
                return Unit
            }
            2 -> {
                // The mapper is cast to StrategyItemsMapper, so any other ItemsMapper throws
                // ClassCastException here.
                return (owner.mapper as app.di.StrategyItemsMapper).buildItems(p1 as DradaNorCreationModel)
            }
            else -> owner.adapter.items.value = p1 as List<DiversificationScoreUiState>
        }
        return Unit
    }
}
