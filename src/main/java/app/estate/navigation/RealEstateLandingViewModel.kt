/*
 * Exposes one state flow for the landing screen. Its first value is computed once, when the view
 * model is built.
 */
package app.estate.navigation

import app.ui.base.BaseViewModel
import com.pritatec.estate.ui.RealEstateArgs
import kotlinx.coroutines.flow.MutableStateFlow

internal class RealEstateLandingViewModel(
    mapper: RealEstateMapper,
    args: RealEstateArgs
) : BaseViewModel() {

    /**
     * minBuyAmount is the config's amount and currency turned into text by formatWholeAmount. args
     * is a new RealEstateArgs built from the same accountId and config.
     */
    @JvmField
    val uiState = MutableStateFlow(
        RealEstateLandingUiState(
            minBuyAmount = mapper.currencyFormatter.formatWholeAmount(
                args.config.minBuyAmount.amount,
                args.config.minBuyAmount.currency
            ),
            args = RealEstateArgs(args.accountId, args.config)
        )
    )
}
