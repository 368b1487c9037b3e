/*
 * Form state shown while loading that carries only the top bar title.
 */
package app.compose

data class InitialLoading(
    override val topBarTitle: String,
) : DepositFormState()
