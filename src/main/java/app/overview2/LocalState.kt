/*
 * Wraps the account state, which defaults to an empty AccountState.
 */
package app.overview2

data class LocalState(
    val account: AccountState = AccountState(),
)
