package app.account.distribution

/**
 * State of the loans return screen: [LoansReturnContent] or [LoansReturnError].
 */
sealed class LoansFilterValue

/** Shown until the first content or error arrives (DistributionViewModel's starting state). */
object LoadingState : LoansFilterValue()
