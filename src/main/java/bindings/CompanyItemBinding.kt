package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/**
 * Binding of `pending_payments_empty_item`: the title and description shown when nothing is pending. Their
 * texts are fixed by the row (the layout gives them), so binding only clears the dirty flags.
 */
class CompanyItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val title: TextView,
    @JvmField val description: TextView
) : ItemBinding(bindingComponent, root) {

    override fun executeBindings() {
        takeDirtyFlags()
    }
}
