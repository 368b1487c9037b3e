/*
 * Holds a settings row's card binding and returns it so the adapter can execute pending bindings.
 */
package app.account.settings

import androidx.databinding.ViewDataBinding
import app.ui.binding2.CardItemBinding

class ItemViewHolder(val binding: CardItemBinding) : AccountSettingsViewHolder(binding.root) {
    override fun currentBinding(): ViewDataBinding {
        return binding
    }
}
