/*
 * Builds a view model for one of many navigation destinations from that destination's typed
 * navigation arguments. The factory is given the hosting fragment, one function that turns
 * arguments into a view model, and an integer that picks the destination. create switches on that
 * integer, reads the matching Args class from the fragment, casts the function to the type that
 * destination expects, and returns its result as T. Because it extends
 * AbstractSavedStateViewModelFactory with the fragment as owner and defaultArgs as defaults, the
 * framework builds the SavedStateHandle before create runs. Arguments are read only inside create,
 * so the fragment's arguments must be set before the view model is first requested.
 */
package app.ui.compose

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.overview.LoansNeverInvestedHandler
import app.bonds.details.BondDetailsAction
import app.loans.ChangeLoansPriorityFragmentAction
import app.loans.PriorityFragmentHandler
import pendingpayments.PendingPaymentsCallback
import pendingpayments.PendingPaymentsFragmentAction
import Fa.PendingPaymentDetailsArgsProducer
import Fa.DetailsFragmentAction
import bonds.landing.BondsLandingNavigator
import app.returns.details.FragmentArgumentsAction
import app.ui.DispatchLambda
import app.bonds2.BondsMainActions
import app.realestate.RealSoldaNexFragmentCallbacks
import app.estate.invest.AvailableFragmentHandler
import app.dashboard.mapping.MelviToDashboardAction
import app.cash.deposit.MelviToDepositCallback
import app.estate.navigation.RealEstateLandingLambda
import app.melvito.main.LandingClickHandler
import app.melvito.filter.LambdaDispatcher
import app.melvito.MelviToMainActions
import app.currency.input.WithdrawFragmentHandler
import suitability.result.ResultFragmentCallback
import app.etf.strategy.EtfCreateCallbacks
import app.etfs.dashboard.DashboardActionHandler
import app.ui.keepavailable.KeepAvailableFragmentFunction
import app.state2.KeepAvailableMapper
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragmentArgs
import com.pritatec.bonds.ui.dashboard.DashboardCallbacks
import com.pritatec.bonds.ui.invest.available.BondsAvailableFragmentArgs
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationFragmentArgs
import com.pritatec.bonds.ui.invest.confirm.ConfirmationActionHandler
import com.pritatec.bonds.ui.invest.details.BondDetailsFragmentArgs
import com.pritatec.bonds.ui.landing.BondsLandingFragmentArgs
import com.pritatec.bonds.ui.main.BondsMainFragmentArgs
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragmentArgs
import com.pritatec.cash.ui.deposit.MelviToDepositFragmentArgs
import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragmentArgs
import com.pritatec.cash.ui.landing.MelviToLandingFragmentArgs
import com.pritatec.cash.ui.main.MelviToMainFragmentArgs
import com.pritatec.cash.ui.transactions.MelviToTransactionsFragmentArgs
import com.pritatec.cash.ui.withdraw.MelviToWithdrawFragmentArgs
import com.pritatec.cash.ui.withdraw.confirm.MelviToWithdrawConfirmationFragmentArgs
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmFragmentArgs
import com.pritatec.core.ui.login.setup.pincode.PinCodeConfirmFragmentHandler
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragment
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragmentArgs
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragmentArgumentsSupplier
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownLambda
import com.pritatec.estate.ui.details.RealSoldaNexFragmentArgs
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragmentArgs
import com.pritatec.estate.ui.landing.RealEstateLandingFragmentArgs
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragmentArgs
import com.pritatec.etfs.ui.create.EtfCreateFragmentArgs
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragmentArgs
import com.pritatec.loans.ui.investments.diversification.DiversificationScoreFragmentArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedFragmentArgs
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragment
import com.pritatec.loans.ui.priority.ChangeLoansPriorityFragmentArgs
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragment
import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragmentArgs
import com.pritatec.money.keep.available.ui.KeepAvailableFragment
import com.pritatec.money.keep.available.ui.KeepAvailableFragmentArgs
import com.pritatec.problem.payments.pending.PendingPaymentsFragment
import com.pritatec.problem.payments.pending.PendingPaymentsFragmentArgs
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragment
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragmentArgs
import com.pritatec.suitability.ui.result.SuitabilityResultFragmentArgs

/**
 * factoryIndex, argsFactory and the fragment must agree. Index 3, for example, needs argsFactory
 * to be a BondDetailsAction and the fragment to carry BondDetailsFragmentArgs, and only the casts
 * inside create check that pairing.
 */
class NavArgsViewModelFactory(
    val fragment: Fragment,
    val argsFactory: Function1<*, *>,
    defaultArgs: Bundle?,
    val factoryIndex: Int
) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
    /**
     * The framework calls this with the key and a SavedStateHandle already created, and the
     * returned instance is what the ViewModelProvider stores for that key.
     */
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Reads the navigation arguments of the fragment selected by factoryIndex and builds the view model from them
        when (factoryIndex) {
            // Arguments are read in two ways. Most branches use the navArgs delegate, which reads
            // fragment.arguments and throws IllegalStateException when they are null. Branches 4,
            // 5, 6, 8, 25 and else instead build NavArgsLazy with a producer object and read value
            // at once.
            0 -> {
                // The delegated local is resolved on its first read, which is the invoke call on
                // the next line, so a missing bundle fails there rather than here.
                val navArgs0 by fragment.navArgs<DiversificationScoreFragmentArgs>()
               // The DispatchLambda type argument is erased at run time, so this cast only checks
               // for DispatchLambda, and the as T cast is unchecked for the same reason.
               return (argsFactory as DispatchLambda<DiversificationScoreFragmentArgs>).invoke(navArgs0) as T
            }
            1 -> {
                val navArgs0 by fragment.navArgs<BondsAvailableFragmentArgs>()
                // Calling through the invoke operator here does the same as the explicit invoke
                // used in the other branches.
                return (argsFactory as DispatchLambda<BondsAvailableFragmentArgs>)(navArgs0) as T
            }
            2 -> {
                val navArgs0 by fragment.navArgs<LoansNeverInvestedFragmentArgs>()
                // A cast to a non-generic type like this throws ClassCastException at once when
                // argsFactory is any other type.
                return (argsFactory as LoansNeverInvestedHandler).invoke(navArgs0) as T
            }
            3 -> {
                val navArgs0 by fragment.navArgs<BondDetailsFragmentArgs>()
                return (argsFactory as BondDetailsAction).invoke(navArgs0) as T
            }
            4 -> {
                // The second NavArgsLazy argument supplies the Bundle, so
                // ChangeLoansPriorityFragmentAction decides where the arguments come from. The
                // fragment cast throws ClassCastException when index 4 is used with any other
                // fragment class.
                val navArgs0 = NavArgsLazy(ChangeLoansPriorityFragmentArgs::class, ChangeLoansPriorityFragmentAction(fragment as ChangeLoansPriorityFragment)).value
                return (argsFactory as PriorityFragmentHandler).invoke(navArgs0) as T
            }
            5 -> {
                // Same pattern as index 4: PendingPaymentsFragmentAction wraps the fragment as the
                // Bundle source, and value parses PendingPaymentsFragmentArgs immediately.
                val navArgs0 = NavArgsLazy(PendingPaymentsFragmentArgs::class, PendingPaymentsFragmentAction(fragment as PendingPaymentsFragment)).value
                return (argsFactory as PendingPaymentsCallback).invoke(navArgs0) as T
            }
            6 -> {
                // The producer here is PendingPaymentDetailsArgsProducer, and the fragment must be
                // a PendingPaymentDetailsFragment for the cast to pass.
                val navArgs0 = NavArgsLazy(PendingPaymentDetailsFragmentArgs::class, PendingPaymentDetailsArgsProducer(fragment as PendingPaymentDetailsFragment)).value
                return (argsFactory as DetailsFragmentAction).invoke(navArgs0) as T
            }
            7 -> {
                val navArgs0 by fragment.navArgs<BondsLandingFragmentArgs>()
                return (argsFactory as BondsLandingNavigator).invoke(navArgs0) as T
            }
            8 -> {
                // Index 8 combines the NavArgsLazy route with a DispatchLambda cast. As with
                // indexes 0, 1, 15 and 16, only the argument type read here fixes what the lambda
                // receives.
                val navArgs0 = NavArgsLazy(LoansReturnsDetailsFragmentArgs::class, FragmentArgumentsAction(fragment as LoansReturnsDetailsFragment)).value
                return (argsFactory as DispatchLambda<LoansReturnsDetailsFragmentArgs>).invoke(navArgs0) as T
            }
            9 -> {
                val navArgs0 by fragment.navArgs<BondsMainFragmentArgs>()
                return (argsFactory as BondsMainActions).invoke(navArgs0) as T
            }
            10 -> {
                val navArgs0 by fragment.navArgs<RealSoldaNexFragmentArgs>()
                return (argsFactory as RealSoldaNexFragmentCallbacks).invoke(navArgs0) as T
            }
            11 -> {
                val navArgs0 by fragment.navArgs<RealEstateAvailableFragmentArgs>()
                return (argsFactory as AvailableFragmentHandler).invoke(navArgs0) as T
            }
            12 -> {
                val navArgs0 by fragment.navArgs<MelviToDashboardFragmentArgs>()
                return (argsFactory as MelviToDashboardAction).invoke(navArgs0) as T
            }
            13 -> {
                val navArgs0 by fragment.navArgs<MelviToDepositFragmentArgs>()
                return (argsFactory as MelviToDepositCallback).invoke(navArgs0) as T
            }
            14 -> {
                val navArgs0 by fragment.navArgs<RealEstateLandingFragmentArgs>()
                return (argsFactory as RealEstateLandingLambda).invoke(navArgs0) as T
            }
            15 -> {
                val navArgs0 by fragment.navArgs<MelviToDepositConfirmationFragmentArgs>()
                return (argsFactory as DispatchLambda<MelviToDepositConfirmationFragmentArgs>).invoke(navArgs0) as T
            }
            16 -> {
                val navArgs0 by fragment.navArgs<RealEstatePaymentScheduleFragmentArgs>()
                return (argsFactory as DispatchLambda<RealEstatePaymentScheduleFragmentArgs>).invoke(navArgs0) as T
            }
            17 -> {
                val navArgs0 by fragment.navArgs<MelviToLandingFragmentArgs>()
                return (argsFactory as LandingClickHandler).invoke(navArgs0) as T
            }
            18 -> {
                val navArgs0 by fragment.navArgs<MelviToMainFragmentArgs>()
                return (argsFactory as MelviToMainActions).invoke(navArgs0) as T
            }
            19 -> {
                // With LambdaDispatcher the cast checks only the function's type, so a mismatch
                // between these Args and what the dispatcher expects is not caught at this line.
                val navArg0 by fragment.navArgs<MelviToTransactionsFragmentArgs>()
                return (argsFactory as LambdaDispatcher).invoke(navArg0) as T
            }
            20 -> {
                val navArg0 by fragment.navArgs<MelviToWithdrawFragmentArgs>()
                // Index 20 reads the withdraw arguments, while index 21 reads the withdraw
                // confirmation arguments and sends them to a different cast target.
                return (argsFactory as WithdrawFragmentHandler).invoke(navArg0) as T
            }
            21 -> {
                val navArg0 by fragment.navArgs<MelviToWithdrawConfirmationFragmentArgs>()
                // Indexes 19 and 21 both cast to LambdaDispatcher. Only factoryIndex decides
                // whether it gets MelviToTransactionsFragmentArgs or
                // MelviToWithdrawConfirmationFragmentArgs.
                return (argsFactory as LambdaDispatcher).invoke(navArg0) as T
            }
            22 -> {
                val navArg0 by fragment.navArgs<SuitabilityResultFragmentArgs>()
                // The suitability result view model gets only SuitabilityResultFragmentArgs; key
                // and handle are not passed to ResultFragmentCallback.
                return (argsFactory as ResultFragmentCallback).invoke(navArg0) as T
            }
            23 -> {
                val navArgs0 by fragment.navArgs<EtfCreateFragmentArgs>()
                return (argsFactory as EtfCreateCallbacks).invoke(navArgs0) as T
            }
            24 -> {
                val navArgs0 by fragment.navArgs<EtfsDashboardFragmentArgs>()
                // Index 24 reads EtfsDashboardFragmentArgs, while index 26 reads
                // BondsDashboardFragmentArgs; the two dashboards use separate cast targets,
                // DashboardActionHandler and DashboardCallbacks.
                return (argsFactory as DashboardActionHandler).invoke(navArgs0) as T
            }
            25 -> {
                // KeepAvailableFragmentFunction wraps the fragment as the Bundle source. The
                // fragment must be a KeepAvailableFragment, and KeepAvailableMapper receives the
                // parsed arguments.
                val navArgs0 = NavArgsLazy(KeepAvailableFragmentArgs::class, KeepAvailableFragmentFunction(fragment as KeepAvailableFragment)).value
                return (argsFactory as KeepAvailableMapper).invoke(navArgs0) as T
            }
            26 -> {
                val navArgs0 by fragment.navArgs<BondsDashboardFragmentArgs>()
                return (argsFactory as DashboardCallbacks).invoke(navArgs0) as T
            }
            27 -> {
                val navArgs0 by fragment.navArgs<BondBuyConfirmationFragmentArgs>()
                // Bond purchase confirmation pairs BondBuyConfirmationFragmentArgs with
                // ConfirmationActionHandler, which is separate from the details pairing at index
                // 3.
                return (argsFactory as ConfirmationActionHandler).invoke(navArgs0) as T
            }
            28 -> {
                val navArgs0 by fragment.navArgs<PinCodeConfirmFragmentArgs>()
                // PinCodeConfirmFragmentHandler comes from a different package family than the
                // other handlers, but it is dispatched in the same way.
                return (argsFactory as PinCodeConfirmFragmentHandler).invoke(navArgs0) as T
            }
            else -> {
                // The else branch takes every index outside 0 to 28, negative ones included. An
                // unlisted index therefore reaches the CountryDropDownFragment cast and throws
                // ClassCastException when the fragment is any other class.
                val navArgs0 = NavArgsLazy(CountryDropDownFragmentArgs::class, CountryDropDownFragmentArgumentsSupplier(fragment as CountryDropDownFragment)).value
                return (argsFactory as CountryDropDownLambda).invoke(navArgs0) as T
            }
        }
    }
}
