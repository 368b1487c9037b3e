package bindings

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of `overdue_cases_title_item`, the title row of the list's updates section; it binds no data. */
class UpdatesItemBinding(bindingComponent: DataBindingComponent?, root: View) : ItemBinding(bindingComponent, root) {

    override fun executeBindings() {
        takeDirtyFlags()
    }
}
