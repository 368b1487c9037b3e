package app.melvito.filter

import app.R
import app.databinding.AdvancedOptionsItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil as d_2
import androidx.databinding.ViewDataBinding as n_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as A0_2
import androidx.recyclerview.widget.ListAdapter as U_2
import androidx.recyclerview.widget.DiffUtil.ItemCallback as t_2
import androidx.databinding.H
import androidx.databinding.p
import androidx.databinding.u

public class OptionsAdapter public constructor(
  diffCallback: t_2<FilterOptionItem>,
) : U_2<FilterOptionItem, A0_2>(diffCallback) {
  /**
   * Every row uses one layout, so its id is the only view type.
   */
  public override fun getItemViewType(position: Int): Int = R.layout.advanced_options_item

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): A0_2 {
    val inflater = LayoutInflater.from(parent.context)
    val binding = androidx.databinding.DataBindingUtil.inflate(inflater,
        R.layout.advanced_options_item,
        parent,
        false,
        d_2.getDefaultComponent()) as AdvancedOptionsItemBinding
    // Attached once per created row, not per bind, so a recycled row keeps a single listener.
    binding.rootLayout.setOnClickListener { binding.localItem?.let { it.checked.set(!it.checked.get()) } }
    return OptionViewHolder(binding)
  }

  /**
   * Assumes every holder is an OptionViewHolder and every item a FilterOptionItem; anything else
   * throws ClassCastException.
   */
  public override fun onBindViewHolder(holder: A0_2, position: Int): Unit {
    val optionHolder = holder as OptionViewHolder
    val binding = optionHolder.binding
    binding.localItem = getItem(position)
    synchronized(binding) {
      binding.mDirtyFlags = binding.mDirtyFlags or 2L
    }
    binding.p(13)
    binding.H()
    optionHolder.binding.u()
  }
}
