/*
 * Stateless idle variant of ProspectusState, used through the single INSTANCE.
 */
package app.prospectus;

public final class Idle extends ProspectusState {
    public static final Idle INSTANCE = new Idle();
}
