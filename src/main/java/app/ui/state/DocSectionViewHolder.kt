/*
 * Holds a section row's binding, a DocsLoadingItemBinding under an alias, and returns it as its
 * own type.
 */
package app.ui.state

import docs.binding.DocsLoadingItemBinding as DocsSectionBinding

internal class DocSectionViewHolder(
    private val itemBinding: DocsSectionBinding
) : BindingViewHolder(itemBinding.root) {
    override fun getBinding(): DocsSectionBinding = itemBinding
}
