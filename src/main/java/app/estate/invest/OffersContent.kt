/*
 * Screen state holding the ordered offer rows and a reload flag; toString labels it Content.
 */
package app.estate.invest

data class OffersContent(

    val offers: List<RealEstateOffer>,
    val isRefreshing: Boolean,
) : InvestmentModel() {

    override fun toString(): String = "Content(offers=$offers, isRefreshing=$isRefreshing)"
}
