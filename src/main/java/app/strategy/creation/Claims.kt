/*
 * Holds the from and to amount field states for claims.
 */
package app.strategy.creation

import app.amount.AmountFieldState

data class Claims(
    val inputFrom: AmountFieldState,
    val inputTo: AmountFieldState
)
