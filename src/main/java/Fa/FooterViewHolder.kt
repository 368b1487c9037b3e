/*
 * Holds the footer binding; the adapter attaches its click listener at creation.
 */
package Fa

import androidx.databinding.ViewDataBinding

import databinding.FooterItemBinding

class FooterViewHolder(val binding: FooterItemBinding) : DetailsViewHolder(binding.root) {
    override fun viewBinding(): ViewDataBinding = binding
}
