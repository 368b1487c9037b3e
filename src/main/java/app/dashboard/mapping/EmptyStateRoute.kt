/*
 * Route value for the empty state carrying a promo yield string; equality and hash follow that
 * string, so two instances built from the same text compare equal.
 */
package app.dashboard.mapping

import app.keyevent.InvestComposablesKt

class EmptyStateRoute(
    val promoYield: String
) : InvestComposablesKt() {

    override fun equals(other: Any?) = this === other || (other is EmptyStateRoute
            && promoYield == other.promoYield)

    override fun hashCode(): Int {
        return promoYield.hashCode()
    }

    override fun toString() = "Empty(promoYield=$promoYield)"
}
