/*
 * Pairs the typed amount text with its parsed value and its currency name.
 */
package app.amount

data class CurrencyModel(
    val raw: String,
    val amount: Double,
    val currency: String
)
