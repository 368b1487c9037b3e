package app.deposit.ui2

/** The strategy cash-out sheet's view-model factory, which the injector builds as StrategyCashOutProvider. */
typealias StrategyProgressPresenterFactoryImpl = cashout.StrategyCashOutProvider
