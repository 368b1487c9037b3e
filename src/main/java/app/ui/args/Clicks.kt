/*
 * Bundles the callback the confirmation screen runs when the user confirms.
 */
package app.ui.args

data class Clicks(
    val onConfirmClicked: () -> Unit,
)
