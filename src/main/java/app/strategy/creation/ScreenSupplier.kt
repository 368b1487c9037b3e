package app.strategy.creation

import android.os.Build
import android.os.Parcelable
import app.R
import app.amount.AmountFieldHandler
import app.compat.BundleParcelables
import app.data.StrategyDataSource
import app.databinding.DradaNorBinding
import app.di.InstanceProvider
import app.di.lazy.LazyProvider
import app.di.modules.ProviderModuleFactory
import app.helpers.InputHelper
import app.popup.PopupHelper
import app.strategy.store.StrategyFlowStore
import app.support.SupportDataSource
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs.InvestmentPerLoan

/**
 * Builds one fragment dependency per type: 0 and 1 popup text containers, 2 the navigation args, 3
 * the parent flow store, 4 the view model, and any other value the binding container.
 */
class ScreenSupplier(
    private val fragment: InvestmentPerLoanFragment,
    private val type: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            // Types 0 and 1 differ only in message and number; the same 1334 and 1233 are passed
            // again by SnackBarAnimator.
            0 -> return PopupHelper.createTextContainer(
                fragment.requireParentView(),
                fragment.getString(R.string.common_error_generic),
                1334,
                12,
            )
            1 -> return PopupHelper.createTextContainer(
                fragment.requireParentView(),
                fragment.getString(R.string.cas_target_under_5k_message),
                1233,
                12,
            )
            2 -> {
                val arguments = fragment.requireArguments()
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later read through the typed helper; older releases fall back to
                    // the deprecated untyped lookup.
                    BundleParcelables.getInvestmentPerLoanArgs(arguments) as Parcelable?
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("AUTOMATED_STRATEGY_INVESTMENT_PER_LOAN_KEY") as? InvestmentPerLoan
                }
                // Missing args throw IllegalArgumentException instead of building the screen
                // without them.
                return requireNotNull(args) {
                    "Parcelable with key=AUTOMATED_STRATEGY_INVESTMENT_PER_LOAN_KEY not found."
                } as InvestmentPerLoan
            }
            // Throws ClassCastException unless this fragment is hosted inside
            // DradaNorFlowScreen.
            3 -> return (fragment.requireParentFragment() as DradaNorFlowScreen).flowStore()
            4 -> {
                val component = fragment.requireComponent() as BuyStatus
                // Reading these two lazies resolves types 2 and 3 first, so the args and the
                // parent flow store must both be available before the view model is created.
                val editMode = (fragment.investmentPerLoanArgs as InvestmentPerLoan).isEditMode
                val flowStore = fragment.investmentAmounts as StrategyFlowStore
                val dependencies = component.viewModelDependencies
                val dataSource = (dependencies.dataSourceProvider as InstanceProvider).get() as StrategyDataSource
                val sharedDependency = ProviderModuleFactory.provide(
                    (dependencies.sharedDependencyFactory as ProviderModuleFactory).module
                )
                val firstHandler = (dependencies.firstHandlerProvider as LazyProvider).get() as AmountFieldHandler
                val secondHandler = (dependencies.secondHandlerProvider as LazyProvider).get() as AmountFieldHandler
                val thirdHandler = (dependencies.thirdHandlerProvider as LazyProvider).get() as AmountFieldHandler
                val fourthHandler = (dependencies.fourthHandlerProvider as LazyProvider).get() as AmountFieldHandler
                val supportDataSource = (dependencies.supportDataSourceProvider as InstanceProvider).get() as SupportDataSource
                // Argument order must match the constructor; each provider is read once per call,
                // and a new InputHelper is made each time.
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
                    InputHelper(),
                )
            }
        }
        // Reached for type 5 and for any type not listed above.
        return (fragment.requireBinding() as DradaNorBinding).container
    }
}
