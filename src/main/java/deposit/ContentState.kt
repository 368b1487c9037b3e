/*
 * Dialog state that holds the flow shown once content is ready.
 */
package deposit

internal data class ContentState(val flow: DepositDialogStatus) : DepositDialogState() {
    override fun toString(): String = "Content(flow=$flow)"
}
