package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.pritatec.core.ui.chart.ChartView

/**
 * Binding of `pending_payments_header_item`: the pending payments header (the selected day's title and amount, the
 * current and the finished investment, the pending share with its visibility, the interest title and amount, and
 * the days' chart). The header's stats are observed (local field 0).
 */
abstract class StatisticsItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val investmentCurrent: TextView,
    @JvmField val investmentFinished: TextView,
    @JvmField val percentage: TextView,
    @JvmField val interestTitle: TextView,
    @JvmField val interest: TextView,
    @JvmField val title: TextView,
    @JvmField val selectedAmount: TextView,
    @JvmField val chart: ChartView
) : ItemBinding(bindingComponent, root, 1)
