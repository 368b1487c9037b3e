/*
 * Function object that pushes one model and maxValue, converted to Double, into a ChartView;
 * target must be a Context or a ChartView to match action, or the cast throws.
 */
package app.account.distribution

import android.content.Context
import app.chart5.ChartModel
import com.pritatec.core.ui.chart.ChartView

class ChartViewUpdater(
    val model: ChartModel,
    val maxValue: Float,
    val action: Int
) : (Any?) -> Any {
    override fun invoke(target: Any?): Any {
        return when (action) {
            // 0 создаёт график в переданном контексте, иначе обновляет переданный график
            0 -> ChartView(target as Context).apply {
                setChartData(model, maxValue.toDouble())
            }
            else -> {
                (target as ChartView).setChartData(model, maxValue.toDouble())
                Unit
            }
        }
    }
}
