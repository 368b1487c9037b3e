/*
 * Stateless LoansSortValue subtype, shared as the single INSTANCE.
 */
package account.portfolio;

public final class DividerItem extends LoansSortValue {
    public static final DividerItem INSTANCE = new DividerItem();
}
