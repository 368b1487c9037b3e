/*
 * Maps each statement period to its string resource. Because the when is an expression with no
 * else branch, every DateRangeType value needs its own branch for this to compile.
 */
package labels

import com.pritatec.overview.R
import ui.details.DateRangeType

/** The text the statement's period picker shows for this period. */
fun DateRangeType.getLabelResId(): Int = when (this) {
    // CUSTOM gets one fixed label; the dates picked for it are not part of this text.
    DateRangeType.CUSTOM -> R.string.statement_period_custom
    DateRangeType.TODAY -> R.string.statement_period_today
    DateRangeType.YESTERDAY -> R.string.statement_period_yesterday
    DateRangeType.THIS_WEEK -> R.string.statement_period_this_week
    DateRangeType.THIS_MONTH -> R.string.statement_period_this_month
    DateRangeType.LAST_WEEK -> R.string.statement_period_last_week
    DateRangeType.LAST_MONTH -> R.string.statement_period_last_month
    DateRangeType.THIS_YEAR -> R.string.statement_period_this_year
    DateRangeType.LAST_YEAR -> R.string.statement_period_last_year
}
