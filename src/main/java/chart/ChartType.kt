package chart

/**
 * The chart a line ratio is worked out for. [periods] - 1 is the number of equal steps between the
 * zero line and the chart's maximum: the two-line charts (top and middle) have two, the overdue
 * chart, which also draws DOWN, has three.
 */
enum class ChartType(val periods: Int) {
    MY_RETURN(3),
    OVERVIEW(3),
    PENDING_PAYMENT(3),
    OVERDUE(4),
}
