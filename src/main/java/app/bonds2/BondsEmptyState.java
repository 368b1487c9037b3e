/*
 * A field-less BondsUiState subclass that is shared as the single INSTANCE.
 */
package app.bonds2;

public final class BondsEmptyState extends BondsUiState {

    public static final BondsEmptyState INSTANCE = new BondsEmptyState();

}
