/*
 * Holds the filter_option_item row that FilterAdapter binds to a DisabledFilter.
 */
package app.filter.binding

import app.binding3.BindingViewHolder
import app.databinding.FilterOptionItemBinding

class SectionViewHolder(
    override val binding: FilterOptionItemBinding
) : BindingViewHolder(binding)
