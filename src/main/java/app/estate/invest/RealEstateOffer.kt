/*
 * Describes one display row for an available offer. The name, rates and schedule are already
 * formatted as strings, alongside the logo's image state, a computed status, and the arguments for
 * opening the offer's details screen. toString labels the row Offer.
 */
package app.estate.invest

import com.pritatec.data.common.model.Currency
import com.pritatec.estate.network.model.OfferStatus
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import com.pritatec.product.config.RealEstateConfig
import ui.image.ImageUiState

data class RealEstateOffer(

    val name: String,
    val logo: ImageUiState,
    val isin: String,
    val interestRate: String,
    val status: OfferStatus,
    val capitalAppreciation: String,
    val interestSchedule: String,
    val detailsArgs: RealSoldaNexArgs,
) {

    override fun toString(): String =
        "Offer(name=$name, logo=$logo, isin=$isin, interestRate=$interestRate, status=$status" +
            ", capitalAppreciation=$capitalAppreciation, interestSchedule=$interestSchedule, detailsArgs=$detailsArgs)"

    private companion object {

        /**
         * A fixed sample row with literal values, in the same preformatted shape that
         * OffersViewModelSteps.map produces.
         */
        val PREVIEW = RealEstateOffer(
            name = "Single Family Home",
            logo = ImageUiState.DEFAULT,
            isin = "LV1647129861",
            interestRate = "13.51%",
            status = OfferStatus.ACTIVE,
            capitalAppreciation = "13.51%",
            interestSchedule = "Monthly",
            detailsArgs = RealSoldaNexArgs(
                "fake account id",
                "fake isin",
                RealEstateConfig(Currency(50.0, "EUR"), false, false),
            ),
        )
    }
}
