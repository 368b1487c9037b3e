/*
 * Stateless LoansSortValue subtype, shared as the single INSTANCE.
 */
package account.portfolio;

public final class SpacerItem extends LoansSortValue {
    public static final SpacerItem INSTANCE = new SpacerItem();
}
