/*
 * One ETF of a strategy, with its percent already formatted as text; toString labels it Etf.
 */
package app.etf.strategy

data class EtfItem(
    val name: String,
    val isin: String,
    val percent: String
) {
    override fun toString(): String = "Etf(name=$name, isin=$isin, percent=$percent)"
}
