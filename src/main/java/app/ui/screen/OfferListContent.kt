/*
 * Holds the offer list state, with a LEI warning flag and a refresh flag; it extends ResultWrapper
 * and prints itself as Content.
 */
package app.ui.screen

data class OfferListContent(
    val showLeiCodeWarning: Boolean,
    val offers: List<*>,
    val isRefreshing: Boolean,
) : ResultWrapper() {
    override fun toString(): String =
        "Content(showLeiCodeWarning=$showLeiCodeWarning, offers=$offers, isRefreshing=$isRefreshing)"
}
