package app.account.distribution

/** The name [LoansReturnContent] gives [NetAnnualReturn]: the formatted percent and its info. */
typealias NetAnnualReturnState = NetAnnualReturn

/** The name [LoansReturnContent] gives [Chart]: model, mode, loading flag and mode callback. */
typealias ChartUiState = Chart
