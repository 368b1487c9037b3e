package app.overview

/**
 * The mapper a strategy overview's view model is given (StrategyViewModel.mapper): the
 * suitability-state mapper implements it, and the flow functions read the full mapper through
 * its implementation.
 */
interface BondDetailsMapper
