package chart

/**
 * A horizontal guide line of a profit chart, counted down from the top: its [index] is how many
 * line steps it sits below the chart's ceiled maximum. DOWN is drawn on the overdue chart only.
 */
enum class ChartLine(val index: Int) {
    TOP(0),
    MIDDLE(1),
    DOWN(2),
}
