package app.di

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.ViewModelLazy
import app.R
import app.dispatch2.BundleArgs
import app.dispatch2.LambdaInvoker
import app.dispatch3.SingleInputMapper
import app.strategy2.DradaNorEditViewModel
import app.lambdas.DatabaseErrorHandler
import app.popup.PopupButton
import app.popup.PopupHelper
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.DradaNorCreationViewModel
import kotlin.LazyThreadSafetyMode

class LoadableFragmentCallback(private val fragment: DradaNorFragment, private val id: Int) :
   Function0<Any?> {

   override fun invoke(): Any {
      return when (id) {
         0 -> {
            val args = fragment.requireArguments()
            // From API 33 the args are read through BundleArgs. Older versions use the untyped
            // getParcelable.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
               BundleArgs.getDradaNorConfirmationArgs(args) as Parcelable?
            } else {
               args.getParcelable<Parcelable>("AUTOMATED_STRATEGY_CONFIRMATION_KEY") as? SlidingDradaNorCreationArgs.Confirmation
            } ?: throw IllegalArgumentException("Parcelable with key=AUTOMATED_STRATEGY_CONFIRMATION_KEY not found.")
            parcelable as SlidingDradaNorCreationArgs.Confirmation
         }
         1 -> {
            val childFragment = fragment
            val owner = childFragment.requireParentFragment()
            val invoker = LambdaInvoker(owner, 14)
            // The view model comes from the parent fragment's scope, so its state is shared with
            // the parent. Edit mode decides which view model class is used.
            val state = if (childFragment.firstLazy.value.isEditMode) {
               // NONE does no locking, so this lazy must only be read from one thread.
               val backstackEntry = lazy(LazyThreadSafetyMode.NONE, ParentFragmentLookup(invoker, 0))
               val storeProducer = DatabaseErrorHandler(backstackEntry, 22)
               val phoneIdentification = DatabaseErrorHandler(backstackEntry, 23)
               val viewHolder = ViewModelFactoryLookup(owner, backstackEntry, 0)
               ViewModelLazy(DradaNorEditViewModel::class, storeProducer, viewHolder, phoneIdentification)
                  .value
                  .viewState
            } else {
               val backstackEntry = lazy(LazyThreadSafetyMode.NONE, ParentFragmentLookup(invoker, 1))
               val storeProducer = DatabaseErrorHandler(backstackEntry, 24)
               val phoneIdentification = DatabaseErrorHandler(backstackEntry, 25)
               val viewHolder = ViewModelFactoryLookup(owner, backstackEntry, 1)
               ViewModelLazy(DradaNorCreationViewModel::class, storeProducer, viewHolder, phoneIdentification)
                  .value
                  .state
                  .viewState
            }
            state
         }
         2 -> {
            val value = fragment.valueLazy.value
            val length = fragment.componentBinding as DradaNorInterestAndTermGraphMockedBinding
            LcComponent(length.singletonComponent.repositoryProvider.get(), length.singletonComponent.mapperProvider.get(), value)
         }
         // Row clicks go through handler id 1, which forwards each ActionPayload to the fragment's
         // listener.
         3 -> StrategyListAdapter(ConfirmActionHandler(fragment, 1))
         else -> {
            // Every id other than 0–3 ends here, including 4. It shows a popup with only a
            // positive button.
            val context = fragment.requireContext()
            val title = fragment.getString(R.string.drawer_support)
            val message = fragment.getString(R.string.supplier_detail_lc_bankrupcy)
            val positiveButton = PopupButton(fragment.getString(R.string.loader_failure), SingleInputMapper(27))
            PopupHelper.showPopup(context, title, message, positiveButton, null, null)
            Unit
         }
      }
   }
}
