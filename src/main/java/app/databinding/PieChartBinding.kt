/*
 * Binds a ChartItem to a pie chart with a title and a value text. setViewModel marks bit 1 and
 * invalidateAll bit 2. executeBindings clears the bits; on either bit it restyles and refills the
 * chart from the item's data and colors and sets both texts. Touch is switched off only on the
 * full rebind.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.ui.common.populatePieChart
import app.ui.common.setTextResource
import app.ui.common.stylePieChart
import app.ui.common.UiHelpers
import com.github.mikephil.charting.charts.PieChart
import com.pritatec.invest.strategy.ui.overview.ChartItem

/**
 * The views are passed in directly rather than taken from a mapBindings array.
 */
class PieChartBinding(
    component: DataBindingComponent,
    view: View,
    @JvmField val pieChart: PieChart,
    @JvmField val container: ConstraintLayout,
    @JvmField val titleView: TextView,
    @JvmField val valueView: TextView
) : ViewDataBinding(component, view, 0) {
    @JvmField
    var viewModel: ChartItem? = null

    /**
     * Bit 1 means a new item and bit 2 a full rebind; zero means nothing is pending.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Marks bit 1, notifies listeners of BR id 13 and schedules a rebind, on which the chart is
     * restyled and refilled.
     */
    fun setViewModel(viewModel: ChartItem?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val changed = dirtyFlags and 3L
        // Item values are read only when a bit is set and an item exists. A null item gives null
        // data, null colors, a null value and title resource 0, which are still pushed to the
        // views below.
        val hasItem = changed != 0L && viewModel != null
        val value = if (hasItem) viewModel!!.value else null
        val chartData = if (hasItem) viewModel!!.data else null
        val colors = if (hasItem) viewModel!!.colors else null
        val titleRes = if (hasItem) viewModel!!.titleRes else 0
        if ((dirtyFlags and 2L) != 0L) {
            pieChart.setTouchEnabled(false)
        }
        if (changed != 0L) {
            // The chart is styled before it is populated, on every item change as well as on the
            // full rebind.
            stylePieChart(pieChart, "")
            populatePieChart(pieChart, chartData, colors, "")
            mBindingComponent.getDelegatingWrapper()
            setTextResource(titleView, titleRes)
            UiHelpers.setTextIfChanged(valueView, value)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        const val EMPTY: Int = 0
    }

    /** Sets the variable whose BR id is given; false for an id this layout does not declare. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            13 -> setViewModel(value as ChartItem?)
            else -> return false
        }
        return true
    }
}
