package account.security

import app.ui.binding2.SwitchProgressBinding

/**
 * Holder for switch_progress rows. The adapter writes its binding item directly.
 */
class SecuritySwitchViewHolder(override val binding: SwitchProgressBinding) : BindingViewHolder(binding.root) { }
