package dradanor.creation

import app.chart5.Label

/**
 * One bar of the interest or term distribution graph: a selectable bucket, or a mocked one drawn
 * when the user has no portfolios yet.
 */
sealed class RangeItem {
    abstract fun id(): Int

    abstract fun label(): Label
}
