package app.etf.strategy

/** State of the ETF strategy creation: the selection or an error. */
abstract class EtfState
