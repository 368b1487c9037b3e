package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.common.InvestUiUtils
import app.ui.view.VisibilityUtils
import com.pritatec.core.ui.chart.ChartView
import pendingpayments.R
import pendingpayments.PendingPaymentsHeader as Header

/**
 * Binds a pending payments [Header]: its stats (the selected day's title with its info, and amount; a chart bar's tap
 * replaces them, bit 0x1), the amounts and labels with their info marks, and the chart (gone without one). Any other
 * row binds empty texts and hides the percentage and the chart.
 */
class StatisticsItemBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    investmentCurrent: TextView,
    investmentFinished: TextView,
    percentage: TextView,
    interestTitle: TextView,
    interest: TextView,
    title: TextView,
    selectedAmount: TextView,
    chart: ChartView
) : StatisticsItemBinding(bindingComponent, root, investmentCurrent, investmentFinished, percentage, interestTitle, interest, title,
    selectedAmount, chart) {

    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    override fun executeBindings() {
        val flags = takeDirtyFlags()
        if (flags and 0x3L == 0L) return
        val header = item as? Header
        updateRegistration(0, header?.stats)
        val stats = header?.stats?.get()
        InvestUiUtils.setTextWithInfoIcon(title, stats?.title, stats?.titleInfo)
        h5.k_2.B(selectedAmount, stats?.total)
        if (flags and 0x2L == 0L) return
        h5.k_2.B(investmentCurrent, header?.investmentCurrent)
        h5.k_2.B(investmentFinished, header?.investmentFinished)
        InvestUiUtils.setTextWithInfoIcon(percentage, header?.percentage, header?.percentageInfo)
        VisibilityUtils.setVisibleOrGone(percentage, header?.percentageVisible == true)
        InvestUiUtils.setTextWithInfoIcon(interestTitle, header?.interestTitle, header?.interestInfo)
        h5.k_2.B(interest, header?.interest)
        VisibilityUtils.setVisibleOrGone(chart, header?.chartModel != null)
        header?.chartModel?.let { chart.setChartData(it, chart.resources.getDimension(R.dimen.chart_spacing).toDouble()) }
    }
}
