/*
 * Wraps the ordered list of invested rows for the real-estate dashboard and offers a fixed sample
 * built from preformatted strings. As a data class holding a list of data-class items, two states
 * compare equal when their investments match element by element, in the same order.
 */
package realestate.dashboard

import com.pritatec.data.common.model.Currency
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import com.pritatec.product.config.RealEstateConfig
import ui.image.ImageUiState

/**
 * No check runs on investments, so an empty list or duplicate entries pass through exactly as
 * given. The list's order is the order readers of this state receive.
 */
data class RealEstateDashboardInvestedUiState(
    val investments: List<Investment>,
) {
    /**
     * The companion's sample is created once, when the class initializes, and every access returns
     * that same instance. Its strings are already formatted, so none of it goes through the
     * CurrencyFormatter or DateFormatter held by DashboardDependencies. Dates read day.month.year:
     * both rows with a next payment fall on 27.09.2023, with amounts of 6,25 € and 65,05 €. Every
     * detailsArgs carries the same literal accountId, and each RealEstateConfig is built as a
     * separate but equal instance.
     */
    companion object {
        /**
         * Fixed four-item state. Money strings use a comma decimal with a trailing euro sign while
         * rates use a dot, all as literal text, so nothing here depends on locale. The second and
         * fourth items have both next-payment fields null, covering rows with no upcoming payment.
         * Names repeat across the first, third and fourth items, so only isin tells them apart.
         * Every config has a 50 EUR minimum, no investment warning and an invested user.
         */
        val sample = RealEstateDashboardInvestedUiState(
            listOf(
                Investment(
                    name = "Single Family Home",
                    logo = ImageUiState.DEFAULT,
                    isin = "LV1647129862",
                    investedAmount = "100,00 €",
                    couponRate = "12.50%",
                    nextPaymentAmount = "6,25 €",
                    nextPaymentDate = "27.09.2023",
                    detailsArgs = RealSoldaNexArgs(
                        accountId = "fake account id",
                        isin = "LV1647129862",
                        config = RealEstateConfig(
                            minBuyAmount = Currency(50.0, "EUR"),
                            investmentWarningDisplayed = false,
                            hasInvested = true,
                        )
                        ),
                ),
                Investment(
                    name = "Vacation Home",
                    logo = ImageUiState.DEFAULT,
                    isin = "LV1647129863",
                    investedAmount = "200,00 €",
                    couponRate = "9.50%",
                    nextPaymentAmount = null,
                    nextPaymentDate = null,
                    detailsArgs = RealSoldaNexArgs(
                        accountId = "fake account id",
                        isin = "LV1647129862",
                        config = RealEstateConfig(
                            minBuyAmount = Currency(50.0, "EUR"),
                            investmentWarningDisplayed = false,
                            hasInvested = true,
                        )
                    ),
                ),
                Investment(
                    name = "Single Family Home",
                    logo = ImageUiState.DEFAULT,
                    isin = "LV1647129864",
                    investedAmount = "500,00 €",
                    couponRate = "8.50%",
                    nextPaymentAmount = "65,05 €",
                    nextPaymentDate = "27.09.2023",
                    detailsArgs = RealSoldaNexArgs(
                        accountId = "fake account id",
                        isin = "LV1647129862",
                        config = RealEstateConfig(
                            minBuyAmount = Currency(50.0, "EUR"),
                            investmentWarningDisplayed = false,
                            hasInvested = true,
                        )
                    ),
                ),
                Investment(
                    name = "Single Family Home",
                    logo = ImageUiState.DEFAULT,
                    isin = "LV1647129865",
                    investedAmount = "400,00 €",
                    couponRate = "10.50%",
                    nextPaymentAmount = null,
                    nextPaymentDate = null,
                    detailsArgs = RealSoldaNexArgs(
                        accountId = "fake account id",
                        isin = "LV1647129862",
                        config = RealEstateConfig(
                            minBuyAmount = Currency(50.0, "EUR"),
                            investmentWarningDisplayed = false,
                            hasInvested = true,
                        )
                    ),
                ),
            ),
        )
    }
}
