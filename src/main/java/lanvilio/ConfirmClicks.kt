/*
 * Carries the callback run when the user confirms.
 */
package lanvilio

data class Clicks(
    val onConfirmClicked: () -> Unit,
)
