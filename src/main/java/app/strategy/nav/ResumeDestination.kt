/*
 * Labeled item whose label returns name, carrying a portfolioId; toString tags it Resume.
 */
package app.strategy.nav

data class ResumeDestination(val name: String, val portfolioId: String) : LabeledItem() {
    override val label
        get() = name

    override fun toString(): String = "Resume(name=$name, portfolioId=$portfolioId)"
}
