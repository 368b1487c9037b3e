/*
 * Packs the fragment's deferred work into one Function0 chosen by index, so each lazy property and
 * delayed action of SlidingStrategyFragment is a separate instance of this class. Kinds 0 and 1
 * raise the keyboard on the amount input, kind 2 reads the target argument, kinds 3 and 4 take
 * state from the parent flow screen, and kind 5 builds the view model. Any other index creates the
 * warning text container. Kind 5 reads the values of kinds 2, 3 and 4 through the fragment's lazy
 * fields, so all three must resolve when the view model is first requested.
 */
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
import app.databinding.fields.NonNullObservableField
import app.databinding.toolbarLayout
import app.pritatec.support.CurrencyFormatter
import app.scheduler.SchedulerProvider
import delay.InputDelay
import app.popup.PopupHelper
import theme.StringResources

/**
 * Deferred initializers and delayed actions of [SlidingStrategyFragment], selected by [index].
 */
class SlidingStrategyLambda(@JvmField val fragment: SlidingStrategyFragment, @JvmField val index: Int) : Function0<Any> {
  override operator fun invoke(): Any {
    when {
      index == 0 -> {
        (fragment.binding as StrategyCurrencyBinding).amountInput.showKeyboard()
        return Unit
      }
      index == 1 -> {
        (fragment.binding as StrategyCurrencyBinding).amountInput.showKeyboard()
        return Unit
      }
      index == 2 -> {
        val bundle = fragment.requireArguments()
        // From API 33 the target is read through BundleArgsExtractor; older versions use the
        // untyped getParcelable, where a value of any other type becomes null through the safe
        // cast.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
          BundleArgsExtractor.getDradaNorTarget(bundle) as Parcelable?
        } else {
          bundle.getParcelable<Parcelable>("AUTOMATED_STRATEGY_TARGET_KEY") as? SlidingDradaNorCreationArgs.Target
        }
        // A missing or mistyped argument fails here with IllegalArgumentException naming the key,
        // not later with a cast error.
        requireNotNull(parcelable) { "Parcelable with key=AUTOMATED_STRATEGY_TARGET_KEY not found." }
        return parcelable as SlidingDradaNorCreationArgs.Target
      }
      // requireParentFragment throws IllegalStateException when there is no parent, and the cast
      // fails unless the parent is a DradaNorFlowScreen.
      index == 3 -> return (fragment.requireParentFragment() as DradaNorFlowScreen).getValidationState()
      index == 4 -> return (fragment.requireParentFragment() as DradaNorFlowScreen).getSuggestionState()
      index == 5 -> {
        val component = fragment.viewModelFactory()
        val targetArgs = fragment.targetArgs
        val editMode = (targetArgs.value as SlidingDradaNorCreationArgs.Target).isEditMode
        val params = (targetArgs.value as SlidingDradaNorCreationArgs.Target).params
        val suggestionState = fragment.suggestionState.value as GalvoVikState
        val model = fragment.model.value as NonNullObservableField<DradaNorCreationModel>
        // The injector's order (FragmentMembersInjector kind 2): schedulers, strings, currency
        // formatter, then the amount presenter.
        val factory = component.dependencies
        // Each provider's result is cast to the service expected in its position, so a component
        // whose providers come in another order fails here with ClassCastException.
        val schedulerProvider = (factory.navigationProvider as javax.inject.Provider<*>).get() as SchedulerProvider
        val stringResources = (factory.secondProvider as javax.inject.Provider<*>).get() as StringResources
        val currencyFormatter = (factory.thirdProvider as javax.inject.Provider<*>).get() as CurrencyFormatter
        val amountPresenter = (factory.fourthProvider as javax.inject.Provider<*>).get() as AmountPresenter
        // InputDelay is created fresh for each view model instead of coming from the component.
        return SlidingStrategyViewModel(currencyFormatter, stringResources, schedulerProvider, amountPresenter, editMode, params,
            suggestionState, model, InputDelay())
      }
      else -> return PopupHelper.createTextContainer((fragment.binding as StrategyCurrencyBinding).toolbarLayout,
          fragment.getString(2132017378))
    }
  }
}
