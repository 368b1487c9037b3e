/*
 * Holds an account's balance text together with its account switch state.
 */
package app.overview2

data class AccountValue(
    val accountBalance: String,
    val accountSwitch: AccountSwitchState,
)
