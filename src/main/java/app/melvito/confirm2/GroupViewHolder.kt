/*
 * Holds a group row's binding and returns it typed.
 */
package app.melvito.confirm2

import app.databinding2.SuitabilityGroupItemBinding

class GroupViewHolder(private val rowBinding: SuitabilityGroupItemBinding) : BindingViewHolder(rowBinding.root) {
    override fun getBinding(): SuitabilityGroupItemBinding = rowBinding
}
