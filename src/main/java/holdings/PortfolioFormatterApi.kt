package holdings

/** Formats the ETF holdings of a portfolio; the ETF dashboard is handed one through this type. */
interface PortfolioFormatterApi
