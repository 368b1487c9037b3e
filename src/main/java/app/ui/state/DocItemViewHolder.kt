package app.ui.state

import docs.binding.DocsItemBinding

/**
 * Exposes the typed item binding so the adapter can set uiState on it.
 */
internal class DocItemViewHolder(
    override val binding: DocsItemBinding
) : BindingViewHolder(binding.root)
