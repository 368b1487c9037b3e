package com.pritatec.invest.strategy.ui.overview

/**
 * The strategy's state as the overview shows it. The items task reads the order: RESUMED shows no
 * status message, the others their message (a stopped strategy's without, a strategy being stopped
 * or resumed with the progress mark).
 */
enum class OverviewStatus { RESUMED, STOPPED, STOPPING, RESUMING }

/** The items task's name for the overview status. */
typealias PortfolioStatus = OverviewStatus
