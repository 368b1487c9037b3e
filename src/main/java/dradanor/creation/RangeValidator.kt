/*
 * Clamps a currency input against the limit for limitType, given by limitFor. Kind 0 enforces a
 * lower limit, and any other kind enforces an upper limit. When the input is out of range, the
 * field text is overwritten with the limit and v0_2.d is returned in place of the value. Otherwise
 * the input is passed on as Observable.just.
 */
package dradanor.creation

import io.reactivex.rxjava3.core.Observable
import app.amount.AmountPresenter
import app.amount.CurrencyModel
import ef.O_2 as v0_2
import androidx.databinding.s

class RangeValidator(
	val presenter: StrategyCreationViewModel,
	val limitType: LimitType,
	val holder: AmountPresenter,
	val kind: Int
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when(kind) {
		0 -> with(presenter) {
			with(holder) {
				(p1 as CurrencyModel).let {
					val value = limitFor(limitType)

					// Example: with a limit of 2.0 and an amount of 1.5, the field text becomes
					// "2.0". A null limit lets every value through.
					if (value != null && it.amount < value) {
						state.amount.s(value.toString())

						v0_2.d
					} else {
						Observable.just(it)
					}
				}
			}
		}
		else -> with(presenter) {
			with(holder) {
				(p1 as CurrencyModel).let {
					val value = limitFor(limitType)

					// The test is >=, so an amount equal to the limit is also rewritten with a
					// "+".
					if (value != null && it.amount >= value) {

						// Term limits are shown as whole numbers, so 120.0 becomes "120+". Other
						// limits keep their decimal form, such as "15.5+".
						if(limitType == LimitType.TERM_MAX) {
							state.amount.s((value.toInt()).toString() + "+")
						}
						else {
							state.amount.s(value.toString() + "+")
						}

						v0_2.d
					} else {
						Observable.just(it)
					}
				}
			}
		}
	}
}
