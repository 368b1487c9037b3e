package account.portfolio

/** The loaded tabs, under the name the portfolio zippers build them by. */
internal typealias InvestmentsContent = Content
