/*
 * Draws the item's pie chart and fills a legend list beside it. When bit 1 or bit 2 is set,
 * executeBindings styles chartView, then populates it with item.data and item.colors. It then
 * submits item.chartLegend to a ChartLegendAdapter, creating and attaching one only when the
 * RecyclerView does not already hold one. invalidateAll stores 2, which also turns chart touch
 * off.
 */
package app.binding4

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.populatePieChart
import app.ui.common.stylePieChart
import com.github.mikephil.charting.charts.PieChart
import legend.ChartLegendAdapter

class PieChartBindingImpl(
    c: androidx.databinding.DataBindingComponent,
    view1: View,
    view2: PieChart,
    view3: ConstraintLayout,
    view4: RecyclerView
) : PieChartBinding(c, view1, view2, view3, view4) {
    var dirtyFlags = 0L

    public override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        // item is read only when mask 3 matches; otherwise data, legend and colors are all null.
        // They are used only inside the same mask below.
        val item = if (dirty and 3 != 0L) item else null
        val itemData = item?.data
        val itemChartLegend = item?.chartLegend
        val itemColors = item?.colors
        // Touch is disabled only on passes that carry bit 2, the value invalidateAll stores.
        if (dirty and 2 != 0L) {
            chartView.setTouchEnabled(false)
        }
        if (dirty and 3 != 0L) {
            stylePieChart(chartView, "")
            populatePieChart(chartView, itemData, itemColors, "")
            val adapter = recyclerView.adapter
            // An existing ChartLegendAdapter is kept and given the new list. The return ends the
            // pass, since nothing else follows in this method.
            if (adapter is ChartLegendAdapter) {
                adapter.submitList(itemChartLegend)
                return
            }
            // Any other adapter, or none at all, is replaced by a new ChartLegendAdapter built
            // with its DIFF_CALLBACK.
            val newAdapter = ChartLegendAdapter(ChartLegendAdapter.DIFF_CALLBACK)
            newAdapter.submitList(itemChartLegend)
            recyclerView.adapter = newAdapter
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        val sViewsWithIds: android.util.SparseIntArray = SparseIntArray().apply {
            put(R.id.layout_chart_description, 3)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
