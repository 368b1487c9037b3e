package app.strategy.nav

/** State of the portfolios screen: the default, content or an error. */
abstract class PortfolioState
