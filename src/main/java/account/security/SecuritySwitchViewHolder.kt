/*
 * Keeps the inflated switch_progress binding so the adapter can set its item and reach its switch.
 */
package account.security

import app.ui.binding2.SwitchProgressBinding

class SecuritySwitchViewHolder(private val rowBinding: SwitchProgressBinding) : BindingViewHolder(rowBinding.root) {
    override fun getBinding(): SwitchProgressBinding = rowBinding
}
