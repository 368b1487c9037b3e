/*
 * Holds the spacer binding, which the adapter never fills with data.
 */
package Fa

import androidx.databinding.ViewDataBinding

import databinding.SpacerItemBinding

class SpacerViewHolder(val binding: SpacerItemBinding) : DetailsViewHolder(binding) {
    override fun viewBinding(): ViewDataBinding = binding
}
