/*
 * Drives the interest-and-term step of strategy creation, with kind choosing the job. Kinds 0 and
 * 1 re-filter the interest or term graph items using the model's current bounds, or the configured
 * min and max when a bound is null. Kind 2 raises the loading flag. Kind 3 takes the loaded
 * parameters and fills in the hints, input lengths, digit patterns and limit config. It then
 * publishes both distributions and re-filters them through kinds 0 and 1. Any other kind treats
 * the input as a Throwable and disables the next screen.
 */
package dradanor.creation

import app.amount.NumberFormatType
import app.dialog.model.DialogModel
import app.ui.common.UiHelpers
import app.ui.common.updateState
import com.pritatec.data.invest.model.StrategyParametersDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.InterestAndTermDO
import com.pritatec.invest.strategy.network.model.automated.mockedInterest
import com.pritatec.invest.strategy.network.model.automated.mockedTerm
import com.pritatec.invest.strategy.network.model.automated.toInputLimitConfig
import io.realm.internal.p_2
import kotlin.math.roundToInt
import theme.ResourceStringProvider
import androidx.databinding.r
import androidx.databinding.s

class StrategyFormBinder(val presenter: StrategyCreationViewModel, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {

		// Interest bounds fall back to config.investmentRateMin and config.investmentRateMax.
		0 -> (p1 as List<RangeItem>).let {
			with(presenter){
				StrategyCreationViewModel.mapToGraphItems(it,
					(state.model.r() as DradaNorCreationModel).interestAndTerm?.interestFrom
						?: (state.model.r() as DradaNorCreationModel).interestAndTerm?.config?.investmentRateMin?.toDouble(),
					(state.model.r() as DradaNorCreationModel).interestAndTerm?.interestTo
						?: (state.model.r() as DradaNorCreationModel).interestAndTerm?.config?.investmentRateMax?.toDouble())
			}
		}
		// Term bounds are stored as Int and widened to Double here; they fall back to
		// config.termMin and config.termMax.
		1 -> (p1 as List<RangeItem>).let {
			with(presenter){
				StrategyCreationViewModel.mapToGraphItems(it, (state.model.r() as DradaNorCreationModel)
					.interestAndTerm?.termFrom?.toDouble()
					?: (state.model.r() as DradaNorCreationModel).interestAndTerm?.config?.termMin?.toDouble(), (state.model.r() as DradaNorCreationModel)
					.interestAndTerm?.termTo?.toDouble()
					?: (state.model.r() as DradaNorCreationModel).interestAndTerm?.config?.termMax?.toDouble())
			}
		}

		2 -> with(presenter) {


			state.loading.r(true)
			Unit
		}
		// The pair holds the strategy parameters and the interest-and-term distributions.
		3 -> (p1 as Pair<StrategyParametersDO, InterestAndTermDO>).let { (spdo, iatdo) ->

			with(presenter) {

				// The loaded parameters unblock the interest and term step.
				model.updateState { it.copy(interestAndTerm = it.interestAndTerm?.copy(blocked = false)) }

				state.nextScreenEnabled.r(true)
				// On a successful load, the error state is set to DialogModel.MINIMAL.
				state.error.s(DialogModel.MINIMAL)

				val ratesAndTerms = spdo.custom

				state.inputInterestFrom.amountHint.s(ratesAndTerms.interestRate.min.toString())
				// The upper hints end in "+", the same format RangeValidator writes and
				// RangeLimitApplier strips.
				state.inputInterestTo.amountHint.s(ratesAndTerms.interestRate.max.toString() + "+")

				state.inputTermFrom.amountHint.s(ratesAndTerms.remainingLoanTerm.min.toInt().toString())
				state.inputTermTo.amountHint.s(ratesAndTerms.remainingLoanTerm.max.toInt().toString() + "+")

				// The length is taken from the term distribution maximum: a max of 360 allows 3
				// digits in termFrom and 4 in termTo, which leaves room for the "+".
				val interestMaxLength = iatdo.termDistribution.max.roundToInt().toString().length
				state.inputTermFrom.maxLength.r(interestMaxLength)
				state.inputTermTo.maxLength.r(interestMaxLength + 1)

				state.inputInterestFrom.currencyName.s("%")
				state.inputInterestTo.currencyName.s("%")

				val stringProvider = strings as ResourceStringProvider
				inputInterestFromUseCase.state.digitsPattern.s(stringProvider.getString(UiHelpers.getStringResForEnum(NumberFormatType.DECIMAL)))
				inputInterestToUseCase.state.digitsPattern.s(stringProvider.getString(UiHelpers.getStringResForEnum(NumberFormatType.DECIMAL_WITH_PLUS)))
				inputTermFromUseCase.state.digitsPattern.s(stringProvider.getString(UiHelpers.getStringResForEnum(NumberFormatType.INTEGER)))
				inputTermToUseCase.state.digitsPattern.s(stringProvider.getString(UiHelpers.getStringResForEnum(NumberFormatType.INTEGER_WITH_PLUS)))

				// The custom params' interest and term limits become the step's input limits.
				state.model.updateState { model ->
					model.copy(interestAndTerm = (model.interestAndTerm ?: DradaNorCreationModel.InterestAndTerm(false, null, null, null, null, null))
						.copy(config = ratesAndTerms.toInputLimitConfig()))
				}

				// When the interest distribution has no counts, a mocked one is published instead.
				// The empty flag passed along and stored in emptyInterest still reflects the real,
				// empty data.
				val int = iatdo.interestDistribution.takeIf { it.counts.isNotEmpty() }
					?: iatdo.interestDistribution.mockedInterest()


				StrategyCreationViewModel.publishDistribution(
					int,
					state.graphInterestItems,
					state.graphInterestMaxLabel,
					iatdo.interestDistribution.counts.isEmpty()
				)

				// This re-filter runs after the config update above, so a null bound falls back to
				// the newly loaded limits.
				state
					.graphInterestItems
					.updateState(
						StrategyFormBinder(this, 0)
					)
				state.emptyInterest.r(iatdo.interestDistribution.counts.isEmpty())

				// The term distribution follows the same rule: mocked data when the counts are
				// empty, and the empty flag taken from the real data.
				val terms = iatdo.termDistribution.takeIf { it.counts.isNotEmpty() }
					?: iatdo.termDistribution.mockedTerm()

				StrategyCreationViewModel.publishDistribution(
					terms,
					state.graphTermItems,
					state.graphTermMaxLabel,
					iatdo.termDistribution.counts.isEmpty()
				)

				state.graphTermItems.updateState(StrategyFormBinder(this, 1))
				state.emptyTerms.r(iatdo.termDistribution.counts.isEmpty())
				Unit
			}


		}
		else -> with(presenter) {

			state.nextScreenEnabled.r(false)
			// The Throwable is handed to p_2.y together with the error state.
			p_2.y(p1 as Throwable, p1, state.error)
			Unit
		}

	}

}
