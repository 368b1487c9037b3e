/*
 * Builds one of the values a DradaNorFragment needs, chosen by id: its confirmation arguments, the
 * page view model, the row adapter, or an error popup. Ids 0 to 3 return their value. Any other
 * id, such as the 4 that ConfirmActionHandler posts after a delay, shows the popup and returns
 * Unit.
 */
package app.di

import android.os.Build
import android.os.Parcelable
import app.R
import app.dispatch2.BundleArgs
import app.dispatch3.SingleInputMapper
import app.popup.PopupButton
import app.popup.PopupHelper
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationFragment
import app.scheduler.SchedulerProvider
import app.state.StateStore
import app.ui.common.toObservable

class LoadableFragmentCallback(private val fragment: DradaNorFragment, private val id: Int) :
   Function0<Any?> {

   override fun invoke(): Any {
      return when (id) {
         0 -> {
            val args = fragment.requireArguments()
            // From API 33 the arguments are read through BundleArgs. Older versions read the key
            // directly and drop any value that is not a Confirmation. Either way a missing value
            // ends in the same IllegalArgumentException.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
               BundleArgs.getDradaNorConfirmationArgs(args) as Parcelable?
            } else {
               args.getParcelable<Parcelable>("AUTOMATED_STRATEGY_CONFIRMATION_KEY") as? SlidingDradaNorCreationArgs.Confirmation
            } ?: throw IllegalArgumentException("Parcelable with key=AUTOMATED_STRATEGY_CONFIRMATION_KEY not found.")
            parcelable as SlidingDradaNorCreationArgs.Confirmation
         }
         // The confirmation state of the creation flow that hosts this page.
         1 -> (fragment.requireParentFragment() as DradaNorCreationFragment).getViewModel().state.confirm
         2 -> {
            val model = fragment.valueLazy.value
            // The store starts from the model's current value, so the two already agree before
            // either subscription is added.
            val store = StateStore(model.get())
            val providers = (fragment.vmFactory as ProviderHolder).provider
            DradaNorCreationViewModel(providers.first.get() as SchedulerProvider, providers.second.get() as StrategyItemsMapper, store).apply {
               // The page's store and the flow's model are kept the same both ways while the page lives.
               addDisposable(model.toObservable().subscribe { if (it !== store.value) store.value = it })
               // The identity checks stop a value that one side just wrote from being written
               // back, which would otherwise bounce between the two subscriptions without end.
               addDisposable(store.observe().subscribe { if (it !== model.get()) model.set(it) })
            }
         }
         // Row clicks go through handler id 1, which forwards each row's field to the fragment's
         // listener.
         3 -> StrategyListAdapter(ConfirmActionHandler(fragment, 1))
         else -> {
            // The popup has one button, which runs SingleInputMapper(27), has no second button and
            // has no dismiss callback.
            val context = fragment.requireContext()
            val title = fragment.getString(R.string.drawer_support)
            val message = fragment.getString(R.string.supplier_detail_lc_bankrupcy)
            val positiveButton = PopupButton(fragment.getString(R.string.loader_failure), SingleInputMapper(27))
            PopupHelper.showPopup(context, title, message, positiveButton, null, onDismiss = null)
            Unit
         }
      }
   }
}
