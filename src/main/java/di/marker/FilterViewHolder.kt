/*
 * Keeps a row's inflated binding so the adapter can rebind it to each item.
 */
package di.marker

import androidx.recyclerview.widget.RecyclerView
import app.statement.binding.AccountStatementFilterItemBinding

internal class FilterViewHolder(val binding: AccountStatementFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
