/*
 * Describes the invested-bonds dashboard as a list of Investment entries and supplies a fixed
 * sample state for it. PREVIEW builds four entries that share one logo; the second and fourth
 * leave their next payment amount and date null while the other two fill them, so code reading
 * this state meets both cases.
 */
package bonds.invest.model

import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.bonds.ui.invest.details.BondDetailsArgs
import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.ZalviZa
import ui.image.ImageUiState
import ui.info.InfoModel

/**
 * Entries are kept in list order, and the type also allows an empty list.
 */
data class BondsDashboardInvestedUiState(
    val investments: List<Investment>,
) {
    companion object {
        // Sample state built from fixed fake data.
        @JvmField
        val PREVIEW: BondsDashboardInvestedUiState = run {
            // A single ImageUiState.DEFAULT value is reused for every sample entry.
            val logo = ImageUiState.DEFAULT
            // Positional arguments follow Investment's order: name, logo, isin, invested amount,
            // coupon rate, next payment amount, next payment date, details args.
            val first = Investment(
                "Example Issuer 3Y 13.5%",
                logo,
                "LV1647129862",
                "100,00 \u20ac",
                "12.50%",
                InvestmentField("6,25 \u20ac", InfoModel("", "")),
                InvestmentField("27.09.2023", InfoModel("", "")),
                BondDetailsArgs(
                    BondIdentifier.V1("LV1647129862"),
                    "fake account id",
                    ZalviZa(Currency(50.0, "EUR"), null, false),
                ),
            )
            // Both next-payment fields are null here, so this entry carries no next payment amount
            // or date.
            val second = Investment(
                "Example Issuer 5Y 13.00%",
                logo,
                "LV1647129863",
                "200,00 \u20ac",
                "9.50%",
                null,
                null,
                BondDetailsArgs(
                    BondIdentifier.V1("LV1647129863"),
                    "fake account id",
                    ZalviZa(Currency(50.0, "EUR"), null, false),
                ),
            )
            val third = Investment(
                "Example Issuer 6Y 11.50%",
                logo,
                "LV1647129864",
                "500,00 \u20ac",
                "8.50%",
                InvestmentField("65,05 \u20ac", InfoModel("", "")),
                InvestmentField("27.09.2023", InfoModel("", "")),
                BondDetailsArgs(
                    BondIdentifier.V1("LV1647129863"),
                    "fake account id",
                    ZalviZa(Currency(50.0, "EUR"), null, false),
                ),
            )
            val fourth = Investment(
                "Example Issuer 3Y 10.25%",
                logo,
                "LV1647129865",
                "400,00 \u20ac",
                "10.50%",
                null,
                null,
                BondDetailsArgs(
                    BondIdentifier.V1("LV1647129863"),
                    "fake account id",
                    ZalviZa(Currency(50.0, "EUR"), null, false),
                ),
            )
            // Entries appear in the order first, second, third, fourth.
            BondsDashboardInvestedUiState(listOf(first, second, third, fourth))
        }
    }
}
