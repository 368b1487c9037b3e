/*
 * Bundles the list items' click callbacks as untyped functions, so callers can pass any value and
 * each handler has to cast it.
 */
package app.strategy.nav

/**
 * Click handlers passed to the list items. onCreatePritatecCoreClick is the only one that takes two
 * arguments.
 */
data class StrategyClicks(
    val onStrategyClick: (Any?) -> Any?,
    val onStrategyMenuClick: (Any?) -> Any?,
    val onStrategyPriorityClick: (Any?) -> Any?,
    val onCreatePritatecCoreClick: (Any?, Any?) -> Any?,
    val onCreateAutomatedClick: (Any?) -> Any?,
    val onCreateManualClick: (Any?) -> Any?,
    val onSuitabilityClick: (Any?) -> Any?,
) {
    /**
     * Prints the class as Clicks, not StrategyClicks, and lists each callback's own toString in
     * declaration order.
     */
    override fun toString(): String {
        return "Clicks(onStrategyClick=" + onStrategyClick + ", onStrategyMenuClick=" + onStrategyMenuClick +
            ", onStrategyPriorityClick=" + onStrategyPriorityClick +
            ", onCreatePritatecCoreClick=" + onCreatePritatecCoreClick + ", onCreateAutomatedClick=" + onCreateAutomatedClick +
            ", onCreateManualClick=" + onCreateManualClick +
            ", onSuitabilityClick=" + onSuitabilityClick + ")"
    }
}
