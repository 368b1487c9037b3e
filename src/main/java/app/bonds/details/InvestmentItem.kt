/*
 * One investment row: its value text, with optional yield and purchase date.
 */
package app.bonds.details

data class InvestmentItem(
    val value: String,
    val effectiveYield: String?,
    val purchaseDate: String?,
)
