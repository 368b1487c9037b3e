package app.di

/**
 * The editable fields of an automated strategy: each summary row of the edit screen carries one,
 * and a click on the row opens the creation step that edits it.
 */
enum class StrategyField {
    NAME,
    TARGET,
    INVESTMENT_AMOUNT,
    AMOUNT_PER_LOAN,
    ADVANCED_FILTERS,
    INTERESTS_AND_TERMS,
    DIVERSIFICATION,
}
