package app.strategy.nav

/** State of the portfolios screen: the default, content or an error. */
abstract class PortfolioState

/** The default state: shown while the portfolios load for the first time. */
object LoadingState : PortfolioState()
