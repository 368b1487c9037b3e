/*
 * A stateless verification-flow destination, shared through a single INSTANCE object.
 */
package app.verification.flow;

public final class ProofOfResidenceDestination extends VerificationFlowDestination {
    public static final ProofOfResidenceDestination INSTANCE = new ProofOfResidenceDestination();
}
