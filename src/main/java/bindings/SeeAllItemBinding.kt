package bindings

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of `pending_payments_lending_companies_title_item`: the title row above the companies; it binds no data. */
class SeeAllItemBinding(bindingComponent: DataBindingComponent?, root: View) : ItemBinding(bindingComponent, root) {

    override fun executeBindings() {
        takeDirtyFlags()
    }
}
