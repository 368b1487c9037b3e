package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of `pending_payments_lending_companies_see_all_item`: the "see all" button under the first five companies. */
class FooterItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val seeAllButton: TextView
) : ItemBinding(bindingComponent, root) {

    override fun executeBindings() {
        takeDirtyFlags()
    }
}
