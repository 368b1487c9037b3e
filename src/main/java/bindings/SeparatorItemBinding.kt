package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.view.VisibilityUtils
import pendingpayments.LendingCompanyItem

/**
 * Binding of `pending_payments_lending_company_item`: one lending company with its pending amount. A company
 * past the first five stays gone until "see all" shows it; the divider shows only under a visible company
 * whose underline flag is on.
 */
class SeparatorItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val itemLayout: View,
    @JvmField val name: TextView,
    @JvmField val pendingAmount: TextView,
    @JvmField val divider: View
) : ItemBinding(bindingComponent, root) {

    override fun executeBindings() {
        if (takeDirtyFlags() and 0x3L == 0L) return
        val company = item as? LendingCompanyItem
        val visible = company?.visible == true
        h5.k_2.B(name, company?.name)
        h5.k_2.B(pendingAmount, company?.amount)
        VisibilityUtils.setVisibleOrGone(itemLayout, visible)
        VisibilityUtils.setVisibleOrGone(divider, visible && company?.underlineVisible == true)
    }
}
