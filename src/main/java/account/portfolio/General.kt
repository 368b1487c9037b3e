/*
 * Card with a preformatted title and value, plus args that open the stats breakdown pager.
 */
package account.portfolio

import com.pritatec.invest.stats.ui.breakdown.pager.StatsBreakdownPagerArgs

internal data class General(
    val title: String,
    val value: String,
    val args: StatsBreakdownPagerArgs,
    val analyticsName: String,
)
