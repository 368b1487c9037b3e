package app.chart6

/** How many months a returns chart shows: the last twelve or the last twenty-four. */
enum class ChartMode(val months: Int) {
    TWELVE(12),
    TWENTY_FOUR(24),
}
