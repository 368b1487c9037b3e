/*
 * Bundles untyped create-portfolio and suitability click callbacks together.
 */
package torrano

data class Clicks(
    val onCreatePortfolioClick: (Any) -> Any,
    val onSuitabilityClick: (Any) -> Any
)
