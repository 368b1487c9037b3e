/*
 * Returns a copy of a DradaNorCreationModel in which one bound of its interest-and-term section is
 * replaced, with the bound chosen by kind. RangeLimitApplier passes it to updateState. If the
 * model has no interestAndTerm section, the copy keeps it null and the value is dropped. Both
 * upper bounds are checked against the configured maximum before they are stored.
 */
package dradanor.creation

import app.ui.common.orDefault
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel

// kind: 0 = interest from, 1 = interest to, 2 = term from, 3 = term to
class DelegateOwner(
        val kind: Int,
        val value: Double?,
) : (Any?) -> Any {

    /**
     * The argument is cast without a check, so any input that is not a DradaNorCreationModel
     * throws ClassCastException.
     */
    override fun invoke(model: Any?): Any = when (kind) {

        0 -> with(model as DradaNorCreationModel) {
            val value = value
            copy(
                    interestAndTerm = interestAndTerm?.copy(
                            interestFrom = value
                    )
            )
        }

        1 -> with(model as DradaNorCreationModel) {
            // An upper interest bound is kept only when it is strictly below investmentRateMax.
            // With a max of 12, an input of 11.5 is stored, but 12 becomes null and clears
            // interestTo.
            val value = value?.let {
                if (it < interestAndTerm?.config?.investmentRateMax.orDefault()) it else null
            }

            copy(
                    interestAndTerm = interestAndTerm?.copy(
                            interestTo = value
                    )
            )
        }

        2 -> with(model as DradaNorCreationModel) {
            val value = value
            copy(
                    interestAndTerm = interestAndTerm?.copy(
                            termFrom = value?.toInt()
                    )
            )
        }

        else -> with(model as DradaNorCreationModel) {
            // Every kind other than 0, 1 and 2 lands here. The check against termMax is strict, as
            // for interest, and a kept value is truncated to Int.
            val value = value?.let {
                if (it < interestAndTerm?.config?.termMax.orDefault()) it.toInt() else null
            }

            copy(
                    interestAndTerm = interestAndTerm?.copy(
                            termTo = value
                    )
            )
        }

    }

}
