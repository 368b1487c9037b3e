package app.returns.details

import shimmer.ShimmerItem
import ui.info.InfoModel

/**
 * items is List<Nothing>, so it can only ever be empty.
 */
data class InterestItem  (
    val title: String,
    val value: String,
    val expanded: Boolean,
    val items: List<Nothing>,
    val loading: Boolean,
    val info: InfoModel?,
    override val shimmer: Boolean
) : DetailsItem(), ShimmerItem {

    /**
     * Prints Interest, not InterestItem.
     */
    override fun toString(): String =
        "Interest(title=$title, value=$value, expanded=$expanded, items=$items, loading=$loading, info=$info, shimmer=$shimmer)"
}
