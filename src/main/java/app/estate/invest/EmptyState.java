/*
 * Stateless InvestmentModel variant shared through the single INSTANCE field.
 */
package app.estate.invest;

public final class EmptyState extends InvestmentModel {
    public static final EmptyState INSTANCE = new EmptyState();
}
