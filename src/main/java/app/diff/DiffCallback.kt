package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.binding6.InvestmentDetailsItem
import app.binding6.ListItem

/**
 * The item callback that several lists share, with kind naming the list; kind 2 is the investment
 * status list of the stats screen (`InvestmentStatusAdapter`), the only one its callers build.
 * A status row is the same row while its details id stays, any other row while its class stays;
 * contents are the same when the rows are equal.
 */
class DiffCallback(private val kind: Int) : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        require(kind == 2) { "DiffCallback has no list of kind $kind" }
        return if (oldItem is InvestmentDetailsItem && newItem is InvestmentDetailsItem) {
            oldItem.detailsId == newItem.detailsId
        } else {
            oldItem.javaClass == newItem.javaClass
        }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
