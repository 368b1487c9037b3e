package app.account.distribution

/**
 * State of the loans return screen: [LoansReturnContent] or [LoansReturnError].
 */
sealed class LoansFilterValue
