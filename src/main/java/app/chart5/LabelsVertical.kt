package app.chart5

/**
 * marks is untyped, so each element must be cast by the reader.
 */
data class LabelsVertical(
    val count: Int,
    val marks: List<*>
)
