package app.overview2

/** Where a tap on the overview leads once the short delay has passed: a custom tab or a screen. */
sealed class OverviewNavigationState
