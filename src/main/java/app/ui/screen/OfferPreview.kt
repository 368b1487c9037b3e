/*
 * Describes one bond offer for display. It pairs BondDetailsArgs for the details screen with a
 * logo state and strings for the name, ISIN, yield, maturity and interest schedule. Every text
 * field holds a string that is already formatted, so no number or date parsing happens here. The
 * companion builds a sample instance from fixed values.
 */
package app.ui.screen

import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.bonds.ui.invest.details.BondDetailsArgs
import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.ZalviZa
import ui.image.ImageUiState

data class OfferPreview(
    val args: BondDetailsArgs,
    val name: String,
    val logo: ImageUiState,
    val isin: String,
    val effectiveYield: String,
    val maturityDate: String,
    val interestSchedule: String,
) {
    /**
     * Labels the type as Offer rather than OfferPreview, like the short labels of the sibling
     * classes.
     */
    override fun toString(): String =
        "Offer(args=$args, name=$name, logo=$logo, isin=$isin, effectiveYield=$effectiveYield, " +
            "maturityDate=$maturityDate, interestSchedule=$interestSchedule)"

    companion object {
        init {
            // Sample offer, built once when the class is loaded
            val identifier = BondIdentifier.V1("fake isin")
            val currency = Currency(50.0, "EUR")
            val config = ZalviZa(currency, null, false)
            val args = BondDetailsArgs(identifier, "fake account id", config)
            OfferPreview(
                args = args,
                name = "Acme Lending 5Y 13.51%",
                logo = ImageUiState.DEFAULT,
                isin = "LV1647129861",
                effectiveYield = "13.51%",
                maturityDate = "22.12.2029",
                interestSchedule = "Quaterly"
            )
        }
    }
}
