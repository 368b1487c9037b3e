/*
 * Builds, by type, the values InvestmentPerLoanFragment reads lazily. These are the two snack-bar
 * containers, the parcelled arguments, the parent's validation state and the ClaimsNotesViewModel,
 * and any other type returns the binding's root view. The view model branch reads the arguments
 * and amounts through the fragment's own lazy properties, so those branches run first.
 */
package app.strategy.creation

import android.os.Build
import android.os.Parcelable
import android.view.ViewGroup
import app.R
import app.amount.AmountPresenter
import app.databinding.fields.NonNullObservableField
import app.popup.PopupHelper
import app.pritatec.support.CurrencyFormatter
import app.scheduler.SchedulerProvider
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import delay.InputDelay
import javax.inject.Provider
import theme.StringResources
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs.InvestmentPerLoan

class ScreenSupplier(
    private val fragment: InvestmentPerLoanFragment,
    private val type: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            // The ids 1334 and 1233 are the ones SnackBarAnimator checks for and passes when
            // showing these containers.
            0 -> return PopupHelper.createTextContainer(
                fragment.requireParentView(),
                fragment.getString(R.string.common_error_generic),
                1334,
            )
            1 -> return PopupHelper.createTextContainer(
                fragment.requireParentView(),
                fragment.getString(R.string.cas_target_under_5k_message),
                1233,
            )
            2 -> {
                val arguments = fragment.requireArguments()
                // From API 33 the typed lookup is used. Earlier versions use the deprecated one
                // with a safe cast, so a value of another type becomes null and requireNotNull
                // throws IllegalArgumentException.
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("AUTOMATED_STRATEGY_INVESTMENT_PER_LOAN_KEY", InvestmentPerLoan::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("AUTOMATED_STRATEGY_INVESTMENT_PER_LOAN_KEY") as? InvestmentPerLoan
                }
                return requireNotNull(args) {
                    "Parcelable with key=AUTOMATED_STRATEGY_INVESTMENT_PER_LOAN_KEY not found."
                } as InvestmentPerLoan
            }
            // Throws ClassCastException unless this fragment is hosted inside
            // DradaNorFlowScreen.
            3 -> return (fragment.requireParentFragment() as DradaNorFlowScreen).validationState
            4 -> {
                // The injected factory holds the providers in the view model's order: schedulers,
                // currency formatter, the four amount presenters and the string resources.
                val dependencies = fragment.vmFactory.callback
                // Reading the lazy arguments here throws if the fragment was created without them.
                val editMode = (fragment.investmentPerLoanArgs as InvestmentPerLoan).isEditMode
                @Suppress("UNCHECKED_CAST")
                val flowStore = fragment.investmentAmounts as NonNullObservableField<DradaNorCreationModel>
                // Each dependency comes from get() on its provider, cast to the type the view
                // model takes; providers in a different order throw ClassCastException.
                val dataSource = (dependencies.listener as Provider<*>).get() as SchedulerProvider
                val sharedDependency = (dependencies.stateManager as Provider<*>).get() as CurrencyFormatter
                val firstHandler = (dependencies.owner as Provider<*>).get() as AmountPresenter
                val secondHandler = (dependencies.cachedObserver as Provider<*>).get() as AmountPresenter
                val thirdHandler = (dependencies.fifthProvider as Provider<*>).get() as AmountPresenter
                val fourthHandler = (dependencies.sixthProvider as Provider<*>).get() as AmountPresenter
                val supportDataSource = (dependencies.seventhProvider as Provider<*>).get() as StringResources
                // A new InputDelay is made for each view model built.
                return ClaimsNotesViewModel(
                    dataSource,
                    sharedDependency,
                    firstHandler,
                    secondHandler,
                    thirdHandler,
                    fourthHandler,
                    supportDataSource,
                    editMode,
                    flowStore,
                    InputDelay(),
                )
            }
        }
        // Types 0 to 4 return above, so only other types, such as the fragment's type 5, reach
        // this line.
        return fragment.getBinding().root as ViewGroup
    }
}
