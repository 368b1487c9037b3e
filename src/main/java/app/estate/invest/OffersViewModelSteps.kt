/*
 * Carries out the view model's state changes: marking shown content as refreshing, turning the
 * server offer list into ordered display rows, and writing content or error states to the view
 * model's state flow. map only builds a value, which setContent then stores, while onStart,
 * setError and setNoContent replace the state directly.
 */
package app.estate.invest

import com.pritatec.data.model.getTextRes
import com.pritatec.estate.network.model.OfferStatus
import com.pritatec.estate.network.model.RealEstateAvailableDO
import com.pritatec.estate.network.model.getTextRes
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import app.image.ImageError
import app.image.ImagePlaceholder
import app.image.ImageShape
import ui.image.ImageUiState
import logging.Logger

class OffersViewModelSteps(
    private val viewModel: RealEstateAvailableViewModel,
) {

    fun onStart() {
        val oldState = viewModel.state.value
        // Only shown content can switch to refreshing
        if (oldState is OffersContent) {
            // The offers are carried over unchanged, so the list stays on screen while it reloads.
            val newState = OffersContent(oldState.offers, isRefreshing = true)

            viewModel.state.value = newState
        }
    }

    fun map(offers: List<RealEstateAvailableDO.Offer>): OffersContent {
        // This cast needs the view model's mapper to be an OfferItemMapper; any other OfferMapper
        // throws ClassCastException here.
        val mapper = viewModel.mapper as OfferItemMapper
        val args = viewModel.args
        val minBuyAmount = args.config.minBuyAmount.amount

        // Each offer is paired with its status and grouped. Active offers keep server order, while
        // funded and expired offers are each sorted by an OfferComparator. For example, A active,
        // B expired, C funded, D active gives A, D, C, B. An offer whose status is none of these
        // three is left out.
        val offerItems = offers
            .map { it to OfferStatus.determineStatus(it.cutOffDate, it.availableAmount.amount, minBuyAmount) }
            .run {
                val ongoing = filter { it.second == OfferStatus.ACTIVE }
                    .map { it.first }

                val funded = filter { it.second == OfferStatus.FUNDED }
                    .map { it.first }
                    .sortedWith(OfferComparator(0))

                val ended = filter { it.second == OfferStatus.EXPIRED }
                    .map { it.first }
                    .sortedWith(OfferComparator(1))

                ongoing + funded + ended
            }
            .map {
                // Names and percentages are formatted here, so each row holds display-ready
                // strings, and the details arguments reuse the account and config from the screen
                // arguments.
                RealEstateOffer(
                    logo = ImageUiState(
                        it.imageUrl,
                        ImageShape.CIRCLE,
                        ImagePlaceholder(R.drawable.img_placeholder_default),
                        ImageError(R.drawable.img_placeholder_default),
                        mapper.imageLoader,
                    ),
                    name = mapper.strings.getString(it.realEstateName.getTextRes()),
                    isin = it.isin,
                    interestRate = mapper.currencyFormatter.formatPercent(it.interestRate),
                    status = OfferStatus.determineStatus(it.cutOffDate, it.availableAmount.amount, args.config.minBuyAmount.amount),
                    capitalAppreciation = mapper.currencyFormatter.formatPercent(it.expectedAnnualAppreciation),
                    interestSchedule = mapper.strings.getString(it.interestSchedule.getTextRes()),
                    detailsArgs = RealSoldaNexArgs(args.accountId, it.isin, args.config),
                )
            }

        // isRefreshing is false, so storing this result ends any refresh that onStart began.
        return OffersContent(offerItems, isRefreshing = false)
    }

    fun setContent(content: OffersContent) {
        viewModel.state.value = content
    }

    /**
     * setError logs and then stores ErrorState(false), while setNoContent stores ErrorState(true)
     * without logging.
     */
    fun setError(throwable: Throwable) {
        Logger.e(throwable, "RealEstateAvailableViewModel failed")

        viewModel.state.value = ErrorState(false)
    }

    fun setNoContent() {
        viewModel.state.value = ErrorState(true)
    }
}
