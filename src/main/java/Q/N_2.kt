package Q

import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of app.ui.common.SimpleLayout: children stacked at the top start, sized by the largest. */
object N_2 {
    @JvmField
    val a: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
