package app.etfs.dashboard

import action.PositionState

/** The ETF dashboard's sell slot when it offers no action (stateless, one instance). */
object EtfsNoOpState : PositionState()
