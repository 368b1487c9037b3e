package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.view.VisibilityUtils
import pendingpayments.PendingPaymentsHeader as Header

/** Binds a pending payments [Header]; any other row binds empty texts and hides the percentage. */
class StatisticsItemBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    investmentCurrent: TextView,
    investmentFinished: TextView,
    percentage: TextView,
    interestTitle: TextView,
    interest: TextView
) : StatisticsItemBinding(bindingComponent, root, investmentCurrent, investmentFinished, percentage, interestTitle, interest) {

    override fun executeBindings() {
        if (takeDirtyFlags() and 0x3L == 0L) return
        val header = item as? Header
        h5.k_2.B(investmentCurrent, header?.investmentCurrent)
        h5.k_2.B(investmentFinished, header?.investmentFinished)
        h5.k_2.B(percentage, header?.percentage)
        VisibilityUtils.setVisibleOrGone(percentage, header?.percentageVisible == true)
        h5.k_2.B(interestTitle, header?.interestTitle)
        h5.k_2.B(interest, header?.interest)
    }
}
