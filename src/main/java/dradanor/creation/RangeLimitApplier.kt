/*
 * Applies a from/to pair typed into the interest inputs (kind 0) or the term inputs (any other
 * kind). It parses both texts and stores them in the model through DelegateOwner. It then
 * re-filters the matching graph with RangeFilter, falling back to the configured limits, and
 * finally calls validateRange.
 */
package dradanor.creation

import app.amount.CurrencyModel
import app.ui.common.updateState
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

class RangeLimitApplier(val presenter: StrategyCreationViewModel, val kind: Int) : (Any?, Any?) -> Any? {
	override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
		0 -> with(presenter) {
			val from = (p1 as CurrencyModel).raw.toDoubleOrNull()
			// A trailing "+" can appear in the upper field, because RangeValidator writes it
			// there, so it is stripped before parsing: "15+" becomes 15.0. Text that does not
			// parse yields null, which clears the stored bound.
			val to = (p2 as CurrencyModel).raw.replace("+", "").toDoubleOrNull()

			// The graph fallbacks come from minInterestRate and maxInterestRate. These are not the
			// investmentRateMax that DelegateOwner compares against.
			val minInterest = (state.model.r() as DradaNorCreationModel).interestAndTerm?.config?.minInterestRate
			val maxInterest = (state.model.r() as DradaNorCreationModel).interestAndTerm?.config?.maxInterestRate

			// The lower bound and the upper bound are written in two separate state updates, lower
			// first.
			state.model.updateState(DelegateOwner(0, from))
			state.model.updateState(DelegateOwner(1, to))

			state.graphInterestItems.updateState(RangeFilter(this,
				from,
				minInterest,
				to,
				maxInterest,
				0))

			// validateRange runs last, after both bounds and the graph have been updated.
			validateRange()
		}
		else -> with(presenter) {
			val from = (p1 as CurrencyModel).raw.toDoubleOrNull()
			val to = (p2 as CurrencyModel).raw.replace("+", "").toDoubleOrNull()

			val minTerm = (state.model.r() as DradaNorCreationModel).interestAndTerm?.config?.minTerm
			val maxTerm = (state.model.r() as DradaNorCreationModel).interestAndTerm?.config?.maxTerm

			state.model.updateState(DelegateOwner(2, from))
			state.model.updateState(DelegateOwner(3, to))

			state.graphTermItems.updateState(RangeFilter(this,
				from,
				minTerm,
				to,
				maxTerm,
				1))

			validateRange()
		}
	}
}
