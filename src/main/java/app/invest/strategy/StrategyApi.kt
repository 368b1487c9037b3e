package app.invest.strategy

/**
 * The strategy API client that DradaNorRepository holds; StrategyRepository implements it and its
 * callers cast to StrategyRepository to reach DradaNorApi.
 */
interface StrategyApi
