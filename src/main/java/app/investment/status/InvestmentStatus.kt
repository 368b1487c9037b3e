package app.investment.status

/** The status a strategy's badge shows: investing (active) or stopped. */
enum class InvestmentStatus {
    ACTIVE,
    STOPPED,
}
