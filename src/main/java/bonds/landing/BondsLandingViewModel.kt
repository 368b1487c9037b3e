/*
 * Builds the landing screen's state once, at construction. The mapper's formatter renders the
 * minimum buy amount as a whole amount in its currency, and the account id and config are copied
 * into the arguments for the next screen.
 */
package bonds.landing

import app.ui.base.BaseViewModel
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.bonds.ui.invest.available.BondsAvailableArgs
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment.session.RelayFactory

class BondsLandingViewModel(
    mapper: BondsLandingMapper,
    args: BondsArgs
) : BaseViewModel() {

    /**
     * Only the constructor arguments feed this state, and uiState exposes it read-only to the
     * screen.
     */
    val mutableUiState = RelayFactory.createMutableState(
        uiState = BondsLandingUiState(
            minBuyAmount = mapper.run {
                with(args.config.minBuyAmount) { currencyFormatter.formatWholeAmount(amount, currency) }
            },
            args = BondsAvailableArgs(accountId = args.accountId, config = args.config)
        )
    )

    /** What the landing screen collects. */
    @JvmField
    val uiState: StateFlow<BondsLandingUiState> = mutableUiState.asStateFlow()
}
