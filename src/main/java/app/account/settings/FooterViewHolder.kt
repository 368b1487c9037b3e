/*
 * Holds the footer's button binding and returns it so the adapter can execute pending bindings.
 */
package app.account.settings

import androidx.databinding.ViewDataBinding
import app.ui.binding2.TextButtonBinding

class FooterViewHolder(val binding: TextButtonBinding) : AccountSettingsViewHolder(binding.root) {
    override fun currentBinding(): ViewDataBinding {
        return binding
    }
}
