/*
 * Shows filter rows with a single view type. A tap on the row container or on its checkbox reports
 * the row and its new checked state to onItemChecked. Rows are diffed by title.
 */
package di.marker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.statement.binding.AccountStatementFilterItemBinding
import app.diffing.LambdaDiffCallback

internal class FilterAdapter(
  private val onItemChecked: (AccountStatementFilterModel, Boolean) -> Unit
) : ListAdapter<AccountStatementFilterModel, FilterViewHolder>(diffCallback) {
  // Layout resource id used as the view type
  override fun getItemViewType(position: Int): Int = 2131558608

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = AccountStatementFilterItemBinding.inflate(inflater, parent, false).apply {
      // A tap on the row passes the opposite of the checkbox's current state, which toggles it.
      container.setOnClickListener {
        item?.let { onItemChecked(it, !checkBox.isChecked) }
      }

      checkBox.setOnCheckedChangeListener { _, isChecked ->
        item?.let { onItemChecked(it, isChecked) }
      }
    }

    return FilterViewHolder(binding)
  }

  override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
    holder.binding.apply {
      // executePendingBindings applies the new item at once, so a recycled row does not show the
      // previous row's values.
      item = getItem(position)
      executePendingBindings()
    }
  }

  companion object {
    /**
     * Rows are matched by title alone, so two filters with the same title count as the same item.
     */
    private val diffCallback = LambdaDiffCallback<AccountStatementFilterModel>(
      itemsTheSame = { old, new -> old.title == new.title }
    )
  }
}
