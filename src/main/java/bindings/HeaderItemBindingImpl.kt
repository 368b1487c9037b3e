package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** The footer row holds no data of its own: its texts come from the layout, so binding only clears the flags. */
class HeaderItemBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    seeUpdatesButton: TextView,
    seeStatisticsButton: TextView,
    faqButton: TextView
) : HeaderItemBinding(bindingComponent, root, seeUpdatesButton, seeStatisticsButton, faqButton) {

    override fun executeBindings() {
        takeDirtyFlags()
    }
}
