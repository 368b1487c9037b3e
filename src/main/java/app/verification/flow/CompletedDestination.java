/*
 * A stateless verification-flow destination, shared through a single INSTANCE object.
 */
package app.verification.flow;

public final class CompletedDestination extends VerificationFlowDestination {
    public static final CompletedDestination INSTANCE = new CompletedDestination();
}
