/*
 * Carries the formatted minimum buy amount text and the arguments handed to the available-bonds
 * screen. As a data class, its equality and copies go by both fields.
 */
package bonds.landing

import com.pritatec.bonds.ui.invest.available.BondsAvailableArgs
import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.ZalviZa

data class BondsLandingUiState(
    val minBuyAmount: String,
    val args: BondsAvailableArgs,
) {
    companion object {
        init {
            // Sample state built with placeholder values
            BondsLandingUiState(
                minBuyAmount = "50\u20ac",
                args = BondsAvailableArgs("fake account id", ZalviZa(Currency(50.0, "EUR"), null, false)),
            )
        }
    }
}
