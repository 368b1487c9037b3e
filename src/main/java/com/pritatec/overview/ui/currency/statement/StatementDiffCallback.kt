package com.pritatec.overview.ui.currency.statement

import androidx.recyclerview.widget.DiffUtil
import ui.details.ParcelItem
import ui.details.TitledValue

/**
 * Diff of the account statement list. A titled value's identity includes its value, so a changed value makes a
 * different row (removed and reinserted); headers and placeholders match any row of the same subtype. A row is
 * unchanged when equal.
 */
class StatementDiffCallback : DiffUtil.ItemCallback<ParcelItem>() {
    override fun areItemsTheSame(oldItem: ParcelItem, newItem: ParcelItem): Boolean =
        if (oldItem is TitledValue) {
            newItem is TitledValue && oldItem.value == newItem.value && oldItem.title == newItem.title
        } else {
            oldItem::class == newItem::class
        }

    override fun areContentsTheSame(oldItem: ParcelItem, newItem: ParcelItem): Boolean = oldItem == newItem
}
