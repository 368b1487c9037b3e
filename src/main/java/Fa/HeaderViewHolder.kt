/*
 * Holds the header binding and returns it for pending-binding execution.
 */
package Fa

import androidx.databinding.ViewDataBinding

import databinding.HeaderItemBinding

class HeaderViewHolder(val binding: HeaderItemBinding) : DetailsViewHolder(binding) {
    override fun viewBinding(): ViewDataBinding = binding
}
