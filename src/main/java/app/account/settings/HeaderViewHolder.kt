/*
 * Holds the header's label binding and returns it so the adapter can execute pending bindings.
 */
package app.account.settings

import androidx.databinding.ViewDataBinding
import app.ui.binding2.LabelValueBinding

class HeaderViewHolder(val binding: LabelValueBinding) : AccountSettingsViewHolder(binding.root) {
    override fun currentBinding(): ViewDataBinding {
        return binding
    }
}
