package app.chart5

/**
 * labels is an untyped ArrayList, so readers must cast each element themselves.
 */
data class LabelsHorizontal(
    val count: Int,
    val labels: ArrayList<*>
)
