/*
 * A stateless verification-flow destination, shared through a single INSTANCE object.
 */
package app.verification.flow;

public final class LoansTermsDestination extends VerificationFlowDestination {
    public static final LoansTermsDestination INSTANCE = new LoansTermsDestination();
}
