package app.etfs.navigation

/** State of the ETF screen: the default state or an error. */
abstract class EtfsState
