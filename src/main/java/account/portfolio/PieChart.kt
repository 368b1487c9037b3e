/*
 * Entries and colors are typed Any, so whoever builds the chart decides their element types.
 */
package account.portfolio

internal data class PieChart(
    val data: List<Any>,
    val colors: List<Any>,
)
