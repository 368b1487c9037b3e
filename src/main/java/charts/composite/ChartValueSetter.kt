/*
 * Routes a value to one of a DecorationRenderer's four side setters; the companion instances pair
 * min Y with top, max Y with left, min X with right and max X with bottom.
 */
package charts.composite

import canvas.decoration.DecorationRenderer

class ChartValueSetter(private val kind: Int) : Function2<DecorationRenderer, Float?, Unit> {
    override fun invoke(p1: DecorationRenderer, p2: Float?): Unit = when (kind) {
        0 -> p1.setBottomValue(p2)
        1 -> p1.setLeftValue(p2)
        2 -> p1.setRightValue(p2)
        else -> p1.setTopValue(p2)
    }

    companion object {
        val setMinY = ChartValueSetter(3)
        val setMaxY = ChartValueSetter(1)
        val setMinX = ChartValueSetter(2)
        val setMaxX = ChartValueSetter(0)
    }
}
