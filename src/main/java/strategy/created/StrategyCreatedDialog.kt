/*
 * Bottom sheet shown once a strategy has been created. It reads StrategyCreatedArgs from its
 * fragment arguments and logs a "cas_created" event on creation when the strategy is custom. It
 * binds itself as the layout's viewModel, and when dismissed it calls navigateUp twice.
 */
package strategy.created

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.CheckoutSessionListener
import app.databinding.StrategyCreatedBinding
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import com.pritatec.invest.strategy.ui.creation.success.StrategyCreatedArgs
import invest.analytics.AnalyticsHolder as StrategyCasAnalytics
import javax.inject.Inject

class StrategyCreatedDialog : BaseBottomSheetDialogFragment<BaseViewModel, CheckoutSessionListener>(7, false, false) {

  @Inject
  lateinit var casAnalytics: StrategyCasAnalytics

  /**
   * The arguments are read again on each access. API 33 and above use the typed getParcelable, and
   * older versions cast the untyped result. A missing or wrongly typed value throws
   * IllegalArgumentException.
   */
  internal val args: StrategyCreatedArgs
    get() {
      val bundle = requireArguments()
      val extra = if (Build.VERSION.SDK_INT >= 33) {
        bundle.getParcelable("KEY_STRATEGY_CREATED", StrategyCreatedArgs::class.java)
      } else {
        bundle.getParcelable<Parcelable>("KEY_STRATEGY_CREATED") as? StrategyCreatedArgs
      }
      return requireNotNull(extra) { "Parcelable with key=KEY_STRATEGY_CREATED not found." }
    }

  /** The arguments under the name the layout's binding reads them by. */
  @JvmName("getStrategyCreatedArgs")
  internal fun strategyCreatedArgs(): StrategyCreatedArgs = args

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // onCreate also runs when the fragment is recreated, for example after a configuration change,
    // so the event can be logged again for the same sheet.
    if (args.isCustom) casAnalytics.analytics.logEvent(null, "cas_created")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = StrategyCreatedBinding.inflate(inflater)
    binding.viewModel = this
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    navigateUp()
    navigateUp()
  }
}
