/*
 * Packs the callbacks that SlidingStrategyViewModel passes to its input streams and model updates
 * into one Function1 chosen by index. Kinds 0 and 2 write into the amount text field, and kind 1
 * rebuilds the target with a config filled in. Any other index validates a typed amount and pushes
 * it into the model.
 */
package invest.dradanor.ui

import app.amount.CurrencyModel
import com.pritatec.core.ui.input.suggestion.GalvoVikModel
import com.pritatec.data.common.model.Currency
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import app.strategy.creation.CurrencyCopier
import extensions.isWhole
import app.ui.common.requireValue
import extensions.toDoubleOrZero
import extensions.toNumber
import app.ui.common.updateState

/**
 * Input and model callbacks of [SlidingStrategyViewModel], selected by [index].
 */
class SlidingStrategyMapper(@JvmField val viewModel: SlidingStrategyViewModel, @JvmField val index: Int) : Function1<Any?, Any> {
  override operator fun invoke(it: Any?): Any {
    when {
      index == 0 -> {
        // A tapped suggestion chip copies its amount string straight into the input field.
        viewModel.inputController.input.amount.set((it as GalvoVikModel).amount)
        return Unit
      }
      index == 1 -> {
        it as DradaNorCreationModel
        val currency = it.target?.value
        // A target without a config falls back to params.defaultConfig, and a missing target still
        // produces one whose value is null.
        val config = it.target?.config ?: viewModel.params.defaultConfig
        return it.copy(target = DradaNorCreationModel.Target(currency, config))
      }
      index == 2 -> {
        val amount = (it as Currency).amount
        // Whole amounts drop the fraction, so 100.0 shows as "100", while other amounts go through
        // toNumber; a null result leaves the field empty.
        val number: Number? = if (amount.isWhole()) amount.toInt() else amount.toNumber()
        viewModel.inputController.input.amount.set(number?.toString() ?: "")
        return Unit
      }
      else -> {
        it as CurrencyModel
        // An empty input or a positive amount gives a currency; anything else is an error
        val newCurrency = if (it.raw.isEmpty() || it.amount > 0.0) {
          Currency(it.amount, it.currency)
        } else {
          null
        }
        // Raw "0" with amount 0.0 gives a null currency and sets the error, while an empty raw
        // text never sets it.
        viewModel.inputController.input.error.set(newCurrency == null)
        viewModel.inputController.model.updateState(CurrencyCopier(newCurrency, 4))

        // In edit mode, an amount below the model's minimum per-loan amount is pushed to
        // inputSubject, and the same comparison overwrites the error flag set above.
        if (viewModel.isEditMode) {
          viewModel.inputSubject.onNext(it.amount < (requireValue(viewModel.model) as DradaNorCreationModel).investmentPerLoan?.minFromAmount.toDoubleOrZero())

          viewModel.inputController.input.error.set(it.amount < (requireValue(viewModel.model) as DradaNorCreationModel).investmentPerLoan?.minFromAmount.toDoubleOrZero())
        }
        return Unit
      }
    }
  }
}
