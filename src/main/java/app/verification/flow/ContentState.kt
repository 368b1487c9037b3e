/*
 * Ready state that wraps the verification step the screen should show.
 */
package app.verification.flow

public data class ContentState(val step: VerificationFlowDestination) : VerificationStateDestination() {
    override fun toString(): String = "Content(step=" + step + ")"
}
