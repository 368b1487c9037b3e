/*
 * Bundles the two callbacks for the login and create-account actions.
 */
package tutorial.ui

internal data class Clicks(
    val onLoginClick: () -> Unit,
    val onCreateAccountClick: () -> Unit,
)
