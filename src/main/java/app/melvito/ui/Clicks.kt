/*
 * Holds the callback run when the user confirms the action.
 */
package app.melvito.ui

data class Clicks(
    val onConfirmClicked: () -> Unit
)
