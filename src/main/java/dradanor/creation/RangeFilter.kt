/*
 * Narrows a list of range items to graph items between a lower and an upper value, using the
 * fallback bound for any side whose user value is null. Both kind branches compute the same
 * result; RangeLimitApplier passes 0 for interest and 1 for term.
 */
package dradanor.creation

class RangeFilter(val presenter: StrategyCreationViewModel, val fromValue: Double?, val fallbackMin: Double?, val toValue: Double?, val fallbackMax: Double?, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when(kind) {
		0 -> (p1 as List<RangeItem>).let {
			with(presenter) {
				// Example: fromValue null and fallbackMin 2.0 give a lower filter of 2.0.
				val filterFrom = fromValue
					?: fallbackMin

				val filterTo = toValue
					?: fallbackMax

				StrategyCreationViewModel.mapToGraphItems(it,
					filterFrom,
					filterTo)
			}

		}
		else -> with(p1 as List<RangeItem>) {
			with(presenter) {
				val filterFrom = fromValue
					?: fallbackMin

				val filterTo = toValue
					?: fallbackMax

				StrategyCreationViewModel.mapToGraphItems(p1 as List<RangeItem>, filterFrom, filterTo)
			}

		}

	}
}
