package app.strategy.nav

/** The portfolios list's mapper, as the view model and its factory hold it ([StrategyOverviewMapper]). */
interface ManagePortfoliosMapper
