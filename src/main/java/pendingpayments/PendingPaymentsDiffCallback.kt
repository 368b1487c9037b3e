package pendingpayments

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the pending payments list. Any two headers count as the same row, so a header whose fields change is
 * updated in place; other rows match when equal. The Unit payload lets the item animator reuse the bound row.
 */
class PendingPaymentsDiffCallback : DiffUtil.ItemCallback<PendingPaymentsItem>() {
    override fun areItemsTheSame(oldItem: PendingPaymentsItem, newItem: PendingPaymentsItem): Boolean =
        if (oldItem is PendingPaymentsHeader) newItem is PendingPaymentsHeader else oldItem == newItem

    override fun areContentsTheSame(oldItem: PendingPaymentsItem, newItem: PendingPaymentsItem): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: PendingPaymentsItem, newItem: PendingPaymentsItem): Any = Unit
}
