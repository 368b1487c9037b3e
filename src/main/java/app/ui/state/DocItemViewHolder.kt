/*
 * Holds a document row's binding and returns it as its own type.
 */
package app.ui.state

import docs.binding.DocsItemBinding

internal class DocItemViewHolder(
    private val itemBinding: DocsItemBinding
) : BindingViewHolder(itemBinding.root) {
    override fun getBinding(): DocsItemBinding = itemBinding
}
