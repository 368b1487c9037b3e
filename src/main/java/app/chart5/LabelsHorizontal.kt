package app.chart5

/**
 * items is an untyped list, so readers must cast each element themselves.
 */
data class LabelsHorizontal(
    val showAt: Int,
    val items: List<*>
)
