package deposit

/** The strategy cash-out sheet's view-model factory, which the injector builds as StrategyCashOutProvider. */
typealias CashOutBaseModel = cashout.StrategyCashOutProvider
