/*
 * Lists the filter option rows. Each holder's binding is inflated once with a click listener and
 * then receives a new item on each bind.
 */
package app.melvito.filter

import app.R
import app.databinding.AdvancedOptionsItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.databinding.H
import androidx.databinding.p
import androidx.databinding.u

public class OptionsAdapter public constructor(
  diffCallback: ItemCallback<FilterOptionItem>,
) : ListAdapter<FilterOptionItem, ViewHolder>(diffCallback) {
  /**
   * Every row uses the same layout, so there is a single view type.
   */
  public override fun getItemViewType(position: Int): Int = R.layout.advanced_options_item

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = androidx.databinding.DataBindingUtil.inflate(inflater,
        R.layout.advanced_options_item,
        parent,
        false,
        DataBindingUtil.getDefaultComponent()) as AdvancedOptionsItemBinding
    // A click flips the checked flag of whatever item the binding holds at that moment, so a
    // recycled row toggles its current item. The flag is shared with the variant, and
    // FilterViewModel's subscription then updates the counter.
    binding.rootLayout.setOnClickListener { binding.localItem?.let { it.checked.set(!it.checked.get()) } }
    return OptionViewHolder(binding)
  }

  public override fun onBindViewHolder(holder: ViewHolder, position: Int): Unit {
    val optionHolder = holder as OptionViewHolder
    val binding = optionHolder.binding
    // The item is set before the binding's flags are adjusted and refreshed below.
    binding.localItem = getItem(position)
    synchronized(binding) {
      binding.mDirtyFlags = binding.mDirtyFlags or 2L
    }
    binding.p(13)
    binding.H()
    optionHolder.binding.u()
  }
}
