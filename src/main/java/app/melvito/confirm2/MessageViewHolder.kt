/*
 * Holds a message row's binding; the adapter sets no data on it.
 */
package app.melvito.confirm2

import app.databinding2.SimpleBindingBase

class MessageViewHolder(private val rowBinding: SimpleBindingBase) : BindingViewHolder(rowBinding.root) {
    override fun getBinding(): SimpleBindingBase = rowBinding
}
