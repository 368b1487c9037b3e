package action

/**
 * Base of the states of the ETF dashboard's sell button: no action, disabled with a reason, no
 * position yet (offers buying), or enabled with the sell arguments.
 */
abstract class PositionState
