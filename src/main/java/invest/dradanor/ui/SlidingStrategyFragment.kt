/*
 * Shows the amount screen for a strategy target inside a sliding pager and connects it to
 * SlidingStrategyViewModel. Its view model, arguments, parent state and warning view are all built
 * lazily through SlidingStrategyLambda kinds, so none of them is read before the fragment is
 * attached. onCreateView binds the layout and registers this fragment as the chooser listener.
 * onStart subscribes to the invalid-target trigger until stop, and onResume and each currency
 * choice raise the keyboard after 200 ms. Choosing a currency replaces the input state, the
 * suggestion chips and the target's config in the shared model.
 */
package invest.dradanor.ui

import invest.analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel2
import app.chooser.ChooserSelectionListener
import app.chooser.ChooserType
import com.pritatec.core.ui.input.suggestion.GalvoVikModel
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import com.pritatec.core.utils.ext.postDelayedSafely
import app.popup.PopupHelper
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import app.databinding.StrategyCurrencyBinding
import app.databinding.chooserListener
import app.databinding.toolbarLayout
import app.databinding.viewModel
import app.ui.common.updateState

class SlidingStrategyFragment : SlidingContentFragment<BaseViewModel2, SlidingStrategyComponent>(), ChooserSelectionListener {

  @JvmField
  val targetArgs: Lazy<Any> = lazy(SlidingStrategyLambda(this, 2))

  /**
   * The factory runs SlidingStrategyLambda kind 5, which reads targetArgs, model and
   * suggestionState, so the view model must not be requested before the fragment has its arguments
   * and a parent.
   */
  val viewModel: SlidingStrategyViewModel by viewModels(factoryProducer = FragmentViewModelInitializer(this, SlidingStrategyLambda(this, 5)))

  /**
   * Must be injected before onCreate, which tracks the screen through it; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  lateinit var analytics: AnalyticsHolder

  /**
   * Both come from the parent fragment, which must be an DradaNorFlowScreen or the cast
   * fails.
   */
  @JvmField
  val model: Lazy<Any> = lazy(SlidingStrategyLambda(this, 3))

  @JvmField
  val suggestionState: Lazy<Any> = lazy(SlidingStrategyLambda(this, 4))

  @JvmField
  val toolbarTitle: Lazy<Any> = lazy(SlidingStrategyLambda(this, 6))

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = StrategyCurrencyBinding.inflate(inflater)
    binding.chooserListener = this
    binding.viewModel = viewModel
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    analytics.analytics.track(null, "cas_set_target_screen")
  }

  override fun onStart() {
    super.onStart()

    subscribeToTrigger()
  }

  override fun onResume() {
    super.onResume()

    postDelayedSafely(200L) { SlidingStrategyLambda(this, 1)() }
  }

  override fun onSelected(type: ChooserType, newValue: String) {
    val viewModel = viewModel
    // first throws NoSuchElementException when no config's currencyName equals the chosen value,
    // so the chooser may offer only names that appear in params.configs.
    val suggestion = viewModel.params.configs.first {
      it.currencyName == newValue
    }

    with(viewModel.inputController) {
      viewModel.bindInputState(input, suggestion, "")

      // Each target suggestion becomes a chip whose value string is the amount converted to Int
      // and whose label is that Int formatted as a whole amount.
      galvoVik.suggestions.set(suggestion.targetSuggestions.map {
        val amount = it.amount.toInt()
        GalvoVikModel(amount.toString(), viewModel.currencyFormatter.formatWholeAmount(amount.toDouble(), ""))
      })
      // Only the target's config is replaced; a null target stays null.
      model.updateState { m: DradaNorCreationModel -> m.copy(target = m.target?.copy(config = suggestion as StrategyConfig.Custom)) }
    }

    // Raises the keyboard again after the same 200 ms delay that onResume uses.
    postDelayedSafely(200L) { SlidingStrategyLambda(this, 0)() }
  }

  private fun subscribeToTrigger() {
    val trigger = viewModel.inputController.invalidTargetWarningTrigger
    // The warning message (toolbarTitle, SlidingStrategyLambda's last kind) slides in under the
    // toolbar 200 ms after a trigger that does not say false.
    trigger.subscribe { show ->
      if (show != false) postDelayedSafely(200L) {
        // The snackbar is anchored to the toolbar and shows the lazily created warning container,
        // which is built on first use.
        PopupHelper.showSnackBar((binding as StrategyCurrencyBinding).toolbarLayout, toolbarTitle.value as ViewGroup)
      }
    }.disposeOnStop()
  }
}
