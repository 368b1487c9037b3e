/*
 * Bundles an AxisManager with a list of initial capacity five and two mutable rectangles that
 * start at zero size.
 */
package app.chart4

import com.patrykandpatrick.vico.core.axis.AxisManager
import androidx.compose.ui.geometry.MutableRect

class AxisHolder(@JvmField val axisManager: AxisManager) {
    @JvmField
    val axisList = ArrayList<Any>(5)

    @JvmField
    val primaryAxis = MutableRect(0f, 0f, 0f, 0f)
    @JvmField
    val secondaryAxis = MutableRect(0f, 0f, 0f, 0f)
}
