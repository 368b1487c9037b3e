/*
 * Holds one holding row's fields, each kept as preformatted display text.
 */
package holdings

data class Holding(
    val name: String,
    val isin: String,
    val quantity: String,
    val price: String,
    val value: String,
    val proportionPercent: String
)
