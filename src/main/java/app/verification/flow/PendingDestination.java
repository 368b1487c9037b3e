/*
 * A stateless destination that extends VerificationStateDestination rather than the flow
 * destination type.
 */
package app.verification.flow;

public final class PendingDestination extends VerificationStateDestination {
    public static final PendingDestination INSTANCE = new PendingDestination();
}
