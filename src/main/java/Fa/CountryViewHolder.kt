/*
 * Keeps the inflated country row binding so the adapter can fill and flush it.
 */
package Fa

import androidx.databinding.ViewDataBinding

import app.ui.binding3.CountryItemBinding

class CountryViewHolder(val binding: CountryItemBinding) : DetailsViewHolder(binding) {
    override fun viewBinding(): ViewDataBinding = binding
}
