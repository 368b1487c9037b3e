/*
 * Wraps a single InvestmentStatus value in an immutable data class.
 */
package app.investment.status

data class InvestmentStatusModel(
    val status: InvestmentStatus
)
