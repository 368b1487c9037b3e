package app.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.pay.holder.StrategyEditStepProvider
import app.pin.login.PinCodeLoginSetup
import app.melvito.filter.LazyProvider
import app.suitability.question.SurveyLazyProvider
import app.strategy.creation.ScreenSupplier
import com.pritatec.bonds.ui.invest.BondBuyProvider
import app.chooser.ChooserListSupplier
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFactory
import com.pritatec.estate.ui.invest.ProductInvestLauncher
import com.pritatec.etfs.ui.invest.buy.LanviLioActionHandler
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
        // ClassCastException; creators whose own class is not written are called by their function
        // type. The cast to T is unchecked, so a creator that returns a different
        // model class fails only later, where the result is used.
        0 -> (initializer as () -> Any?).invoke() as T
        1 -> (initializer as () -> Any?).invoke() as T
        2 -> (initializer as DiversificationLambda).invoke() as T
        3 -> (initializer as () -> Any?).invoke() as T
        4 -> (initializer as StrategyEditStepProvider).invoke() as T
        5 -> (initializer as PinCodeLoginSetup).invoke() as T
        6 -> (initializer as () -> Any?).invoke() as T
        7 -> (initializer as () -> Any?).invoke() as T
        8 -> (initializer as LazyProvider).invoke() as T
        9 -> (initializer as () -> Any?).invoke() as T
        10 -> (initializer as () -> Any?).invoke() as T
        11 -> (initializer as () -> Any?).invoke() as T
        12 -> (initializer as () -> Any?).invoke() as T
        13 -> (initializer as () -> Any?).invoke() as T
        14 -> (initializer as SurveyLazyProvider).invoke() as T
        15 -> (initializer as () -> Any?).invoke() as T
        16 -> (initializer as () -> Any?).invoke() as T
        17 -> (initializer as ScreenSupplier).invoke() as T
        18 -> (initializer as () -> Any?).invoke() as T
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
        26 -> (initializer as (SavedStateHandle) -> Any?).invoke(handle) as T
        27 -> (initializer as () -> Any?).invoke() as T
        // Codes 27, 28 and any unlisted code all fall through to the loans view-model creator.
        28 -> (initializer as () -> Any?).invoke() as T
        else -> (initializer as () -> Any?).invoke() as T
    }
}
