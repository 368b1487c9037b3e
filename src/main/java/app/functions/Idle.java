/*
 * A single shared ReferralState instance with no fields, used as one state.
 */
package app.functions;

public final class Idle extends ReferralState {
    public static final Idle INSTANCE = new Idle();
}
