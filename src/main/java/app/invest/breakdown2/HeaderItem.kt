/*
 * Top row of the list: a title, a subtitle and the tab's formatted total.
 */
package app.invest.breakdown2

import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderItem(val headerTitle: String, val total: String, val amountTotal: String) : ParcelableModel() {
    override fun toString(): String = "Header(headerTitle=$headerTitle, total=$total, amountTotal=$amountTotal)"
}
