package app.returns.details

import app.switcher.PercentItem
import shimmer.ShimmerItem
import ui.info.InfoModel

/**
 * items are the lending companies' percent rows, listed while expanded.
 */
data class InterestItem  (
    val title: String,
    val value: String,
    val expanded: Boolean,
    val items: List<PercentItem>,
    val loading: Boolean,
    val info: InfoModel?,
    override val shimmer: Boolean
) : DetailsItem(), ShimmerItem {

    /** The same row, expanded or collapsed (DetailsRefreshAction's toggle). */
    fun withExpanded(expanded: Boolean): InterestItem = copy(expanded = expanded)

    /**
     * Prints Interest, not InterestItem.
     */
    override fun toString(): String =
        "Interest(title=$title, value=$value, expanded=$expanded, items=$items, loading=$loading, info=$info, shimmer=$shimmer)"
}
