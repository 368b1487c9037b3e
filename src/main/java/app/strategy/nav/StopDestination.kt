/*
 * Labeled item whose label returns name, carrying a portfolioId; toString tags it Stop.
 */
package app.strategy.nav

data class StopDestination(val name: String, val portfolioId: String) : LabeledItem() {
    override val label
        get() = name

    override fun toString(): String = "Stop(name=$name, portfolioId=$portfolioId)"
}
