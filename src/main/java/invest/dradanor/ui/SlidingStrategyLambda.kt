package invest.dradanor.ui

import app.amount.AmountPresenter
import android.os.Build
import android.os.Parcelable
import app.navigation.args.BundleArgsExtractor
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import app.databinding.StrategyCurrencyBinding
import di.providers.SupplierProvider
import app.databinding.fields.NonNullObservableField
import app.pritatec.support.CurrencyFormatter
import delay.InputDelay
import modules.SchedulerProviderFactory
import app.popup.PopupHelper
import providers.CachedProvider
import theme.StringResources

/**
 * Deferred initializers and delayed actions of [SlidingStrategyFragment], selected by [index].
 */
class SlidingStrategyLambda(@JvmField val fragment: SlidingStrategyFragment, @JvmField val index: Int) : Function0<Any> {
  /**
   * Each index picks one lazy initializer or delayed action of the fragment. The return type
   * depends on the index, so callers cast the result.
   */
  override operator fun invoke(): Any {
    when {
      // Resets the amount input after a currency is picked (posted from onSelected).
      index == 0 -> {
        (fragment.requireBinding() as StrategyCurrencyBinding).amountInput.reset()
        return Unit
      }
      // Resets the amount input after each resume (posted from onResume).
      index == 1 -> {
        (fragment.requireBinding() as StrategyCurrencyBinding).amountInput.reset()
        return Unit
      }
      index == 2 -> {
        val bundle = fragment.requireArguments()
        // From API 33 the platform has a class-checked getParcelable. Below that, the untyped
        // overload is used and a value of another type becomes null.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
          BundleArgsExtractor.getTargetArgs(bundle) as Parcelable?
        } else {
          bundle.getParcelable<Parcelable>("AUTOMATED_STRATEGY_TARGET_KEY") as? SlidingDradaNorCreationArgs.Target
        }
        // Missing target args fail here with this message rather than as a cast error later.
        requireNotNull(parcelable) { "Parcelable with key=AUTOMATED_STRATEGY_TARGET_KEY not found." }
        return parcelable as SlidingDradaNorCreationArgs.Target
      }
      index == 3 -> return (fragment.requireParentFragment() as DradaNorFlowScreen).getValidationState()
      index == 4 -> return (fragment.requireParentFragment() as DradaNorFlowScreen).getSuggestionState()
      // Reading targetArgs, suggestionState and model here resolves those lazies when the view
      // model is first created.
      index == 5 -> {
        val component = fragment.getComponent() as SlidingStrategyComponent
        val targetArgs = fragment.targetArgs
        val editMode = (targetArgs.value as SlidingDradaNorCreationArgs.Target).isEditMode
        val params = (targetArgs.value as SlidingDradaNorCreationArgs.Target).params
        val suggestionState = fragment.suggestionState.value as GalvoVikState
        val model = fragment.model.value as NonNullObservableField<DradaNorCreationModel>
        val factory = component.factory
        val currencyFormatter = (factory.formatterProvider as SupplierProvider).get() as CurrencyFormatter
        val stringResources = (factory.resourcesProvider as SupplierProvider).get() as StringResources
        val schedulerProvider = SchedulerProviderFactory.provide((factory.schedulerFactory as SchedulerProviderFactory).module)
        val amountPresenter = (factory.presenterProvider as CachedProvider<*>).get() as AmountPresenter
        return SlidingStrategyViewModel(currencyFormatter, stringResources, schedulerProvider, amountPresenter, editMode, params,
            suggestionState, model, InputDelay())
      }
      else -> return PopupHelper.createTextContainer((fragment.requireBinding() as StrategyCurrencyBinding).toolbarLayout,
          fragment.getString(2132017378), 0, 28)
    }
  }
}
