/*
 * Singleton CombinedState with no fields, shared through INSTANCE.
 */
package app.melvito.main;

public final class LandingEmptyState extends CombinedState {

    public static final LandingEmptyState INSTANCE = new LandingEmptyState();
}
