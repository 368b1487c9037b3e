/*
 * Updates the strategy creation state from amount input and creation results, with `kind` choosing
 * the branch. Kind 0 ties the create button to the target range, kind 1 marks loading, and kind 2
 * handles a failed request. Every other kind validates the typed amount and sets the field's error
 * flag and message.
 */
package app.strategy.creation2

import app.amount.CurrencyModel
import com.pritatec.data.common.error.ResponseException
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import theme.ResourceStringProvider

class StrategyCreationValidator(
    val viewModel: StrategyCreationViewModel,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> viewModel.state.createEnabled.set(
                viewModel.isWithinTargetRange(p1 as CurrencyModel)
            )

            1 -> viewModel.state.loading.set(true)
            2 -> {
                val throwable = p1 as Throwable
                viewModel.state.loading.set(false)
                val state = viewModel.state
                // The field is flagged for any failure, even when no target-amount message is
                // found below.
                state.input.error.set(true)
                // Check if error is about target amount
                if (throwable is ResponseException.Application) {
                    // Takes the first error entry for the target amount. With no such entry, or
                    // with a null message, the message and errorTrigger stay untouched.
                    throwable.error?.errors?.find { it.targetAmount() }?.message?.let { errorMessage ->
                        val input = state.input
                        input.error.set(true)
                        input.errorMessage.set(errorMessage)

                        viewModel.errorTrigger.onNext(Unit)
                    }
                }
            }

            else -> {
                val model = p1 as CurrencyModel
                val length = model.raw.length
                val state = viewModel.state
                // An empty field, or an amount in range, clears the error flag without touching
                // the old message.
                if (length == 0 || viewModel.isWithinTargetRange(model)) {
                    state.input.error.set(false)
                } else {
                    val amount = model.amount
                    if (amount.isNaN()) {
                        state.input.error.set(true)
                        state.input.errorMessage.set("")
                    } else {
                        val args: StrategyCreationArgs = viewModel.strategyCreationArgs
                        // If the amount lies within min and max but isWithinTargetRange still
                        // fails, no branch runs and the error flag keeps its last value.
                        if (amount < args.getMinTarget() || amount > args.getMaxTarget()) {
                            val template = (viewModel.strings as ResourceStringProvider).getString(2132018002)
                            val formatArgs = arrayOfNulls<Any>(3)
                            val minTarget = args.getMinTarget()
                            val formatter = viewModel.currencyFormatter
                            // The template gets three values in order: min and max formatted as
                            // whole amounts, then the model's currency. For example, min 100 and
                            // max 5000 fill the first two places.
                            formatArgs[0] = formatter.formatWholeAmount(minTarget, "")
                            formatArgs[1] = formatter.formatWholeAmount(args.getMaxTarget(), "")
                            formatArgs[2] = model.currency
                            val message = com.google.android.gms.internal.mlkit_vision_common.a_2.q(
                                formatArgs,
                                3,
                                template,
                                "format(...)"
                            )
                            state.input.error.set(true)
                            state.input.errorMessage.set(message)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
