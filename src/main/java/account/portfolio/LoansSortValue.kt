package account.portfolio

/**
 * The state of the portfolio (investments) screen: loading (SpacerItem), nothing invested
 * (DividerItem), an error with its try-again clicks (ErrorState) or the loaded tabs (Content).
 */
abstract class LoansSortValue

/** The same screen state under the name the loaded content extends. */
typealias InvestmentsState = LoansSortValue

