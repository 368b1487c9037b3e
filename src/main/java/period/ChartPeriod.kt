package period

/** The span of months the profit chart shows (12 or 24), picked by its two period chips. */
enum class ChartPeriod {
    TWELVE,
    TWENTY_FOUR,
}
