package app.deposit.start

/** What the "Add funds" sheet opens with; its nav host starts the graph of [destination]. */
data class DepositStartState(val destination: DepositDestination)
