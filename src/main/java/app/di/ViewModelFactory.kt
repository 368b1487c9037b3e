package app.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.evlarex.ui.LazyArgumentProvider
import app.holder.FilterLazyProvider
import app.injection2.FilterLazyFactory
import app.evlarex.ArgsProvider
import app.pay.holder.StrategyEditStepProvider
import app.pin.login.PinCodeLoginSetup
import app.invest.lendercompanies.LcScreenLambdas
import app.filter.binding.FilterArgsProvider
import app.melvito.filter.LazyProvider
import invest.strategy.rangefilter.RangeFilterProviders
import app.wiring.FilterFragmentFactory
import app.suitability.question.SurveyLazyProvider
import dradanor.creation.FlowProvider
import app.strategy.creation.ScreenSupplier
import app.strategy.automated.ScreenProvider
import com.pritatec.bonds.ui.invest.BondBuyProvider
import app.chooser.ChooserListSupplier
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFactory
import com.pritatec.estate.ui.invest.ProductInvestLauncher
import com.pritatec.etfs.ui.invest.buy.LanviLioActionHandler
import com.pritatec.invest.strategy.ui.automated.CreationCallbacks
import com.pritatec.loans.ui.LoansViewModelCreator
import diversification2.DiversificationLambda

/**
 * The owner is cast to SavedStateRegistryOwner here, so a wrong owner throws ClassCastException
 * when the factory is built, not when a model is first requested.
 */
class ViewModelFactory(
    owner: Any,
    val initializer: Function<*>,
    defaultArgs: Bundle?,
    val factoryType: Int,
) : AbstractSavedStateViewModelFactory(owner as SavedStateRegistryOwner, defaultArgs) {

    // factoryType tells which creator type the initializer is
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = when (factoryType) {
        // Each code must match the real type of the initializer, or the cast throws
        // ClassCastException. The cast to T is unchecked, so a creator that returns a different
        // model class fails only later, where the result is used.
        0 -> (initializer as AppComponent).invoke() as T
        1 -> (initializer as () -> Any?).invoke() as T
        2 -> (initializer as DiversificationLambda).invoke() as T
        3 -> (initializer as () -> Any?).invoke() as T
        4 -> (initializer as StrategyEditStepProvider).invoke() as T
        5 -> (initializer as PinCodeLoginSetup).invoke() as T
        6 -> (initializer as LcScreenLambdas).invoke() as T
        7 -> (initializer as FilterArgsProvider).invoke() as T
        8 -> (initializer as LazyProvider).invoke() as T
        9 -> (initializer as RangeFilterProviders).invoke() as T
        10 -> (initializer as FilterFragmentFactory).invoke() as T
        11 -> (initializer as FilterLazyProvider).invoke() as T
        12 -> (initializer as ArgsProvider).invoke() as T
        13 -> (initializer as LazyArgumentProvider).invoke() as T
        14 -> (initializer as SurveyLazyProvider).invoke() as T
        15 -> (initializer as FilterLazyFactory).invoke() as T
        16 -> (initializer as FlowProvider).invoke() as T
        17 -> (initializer as ScreenSupplier).invoke() as T
        18 -> (initializer as ScreenProvider).invoke() as T
        19 -> (initializer as () -> Any?).invoke() as T
        20 -> (initializer as BondBuyProvider).invoke() as T
        // Codes 1 and 3, and also 20 and 21, run the same cast and call, so either code of a pair
        // reaches the same creator.
        21 -> (initializer as BondBuyProvider).invoke() as T
        22 -> (initializer as ChooserListSupplier).invoke() as T
        23 -> (initializer as SelectCountryWithPhoneFactory).invoke() as T
        24 -> (initializer as ProductInvestLauncher).invoke() as T
        25 -> (initializer as LanviLioActionHandler).invoke() as T
        // Only code 26 passes the SavedStateHandle on; every other creator ignores it.
        26 -> (initializer as CreationCallbacks).invoke(handle) as T
        27 -> (initializer as LoansViewModelCreator).invoke() as T
        // Codes 27, 28 and any unlisted code all fall through to LoansViewModelCreator, so an
        // unknown code fails on the cast rather than on a missing branch.
        28 -> (initializer as LoansViewModelCreator).invoke() as T
        else -> (initializer as LoansViewModelCreator).invoke() as T
    }
}
