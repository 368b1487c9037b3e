package app.melvito.confirm2

import app.databinding2.SuitabilityGroupItemBinding

/**
 * Exposes the typed group binding so the adapter can assign its viewModel.
 */
class GroupViewHolder(override val binding: SuitabilityGroupItemBinding) : BindingViewHolder(binding.root)
