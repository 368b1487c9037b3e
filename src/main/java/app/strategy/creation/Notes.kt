/*
 * Holds the from and to amount field states for notes.
 */
package app.strategy.creation

import app.amount.AmountFieldState

data class Notes(
    val inputFrom: AmountFieldState,
    val inputTo: AmountFieldState
)
