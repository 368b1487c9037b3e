package deposit

/** What the deposit verification dialog shows: loading, an error with its try-again clicks, or the content. */
sealed class DepositDialogState

/** Shown until the first load succeeds or fails, and again on each try-again click. */
object LoadingState : DepositDialogState() {
    override fun toString(): String = "Loading"
}
