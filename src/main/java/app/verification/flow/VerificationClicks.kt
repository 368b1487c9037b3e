/*
 * Bundles the loan-terms confirm callback and the identity-verify callback, which receives a
 * destination. hashCode combines them as verifyHash * 31 + confirmHash.
 */
package app.verification.flow

public data class VerificationClicks(
    public val onLoanTermsConfirmClick: () -> Unit,
    public val onVerifyIdentityClick: (VerificationFlowDestination) -> Unit
) {
    override fun hashCode(): Int {
        return onVerifyIdentityClick.hashCode() * 31 + onLoanTermsConfirmClick.hashCode()
    }

    override fun toString(): String {
        return "Clicks(onVerifyIdentityClick=" + onVerifyIdentityClick +
            ", onLoanTermsConfirmClick=" + onLoanTermsConfirmClick + ")"
    }
}
