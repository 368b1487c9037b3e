package app.layout

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chart6.ChartAdapter
import com.pritatec.core.utils.ext.RecyclerTouchListener

/**
 * Sets up the chart's bar adapter once the list has been laid out (ChartAdapter needs the bar height and the
 * usable width), as InvestmentChartBinding does at once when the list is already laid out; runs a single time.
 */
class ChartLayoutListener(
    private val list: RecyclerView,
    private val onItemSelected: ((Int) -> Unit)?,
    private val items: List<*>?
) : View.OnLayoutChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        list.removeOnLayoutChangeListener(this)
        val layoutParams = list.layoutParams
        val width = list.measuredWidth - if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginEnd else 0
        val adapter = ChartAdapter(layoutParams.height, width) as ListAdapter<Any?, *>
        adapter.submitList(items)
        list.adapter = adapter
        if (onItemSelected != null) {
            list.addOnItemTouchListener(RecyclerTouchListener(list, onItemSelected))
        }
    }
}
