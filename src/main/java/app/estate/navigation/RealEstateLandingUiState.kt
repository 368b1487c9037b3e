/*
 * Holds what the landing screen shows: the minimum buy amount as ready-made text, plus the args
 * passed onward.
 */
package app.estate.navigation

import com.pritatec.data.common.model.Currency
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.product.config.RealEstateConfig

internal data class RealEstateLandingUiState(
    val minBuyAmount: String,
    val args: RealEstateArgs,
) {
    companion object {
        /**
         * A fixed sample state. Its minBuyAmount text is written directly here rather than
         * produced by a formatter, so it need not match what the formatter would give.
         */
        internal val Fake = RealEstateLandingUiState(
            minBuyAmount = "50€",
            args = RealEstateArgs(
                accountId = "fake account id",
                config = RealEstateConfig(
                    Currency(50.0, "EUR"),
                    null,
                    false
                )
            )
        )
    }
}
