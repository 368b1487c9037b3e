/*
 * Supplies instances from a fixed int-keyed table. Inside get(), the stored selector decides which
 * of seven classes is built and with which trailing number. Every branch passes the stored
 * ActivityComponent's parentComponent and selfComponent first. The table is separate from the
 * other providers, so selector 0 here yields CardDepositReadyState with 27, not what selector 0
 * yields in ComponentProvider.
 */
package app.injection;

import di.providers.SupplierProvider;

public final class ControllerProvider implements SupplierProvider
{
    /**
     * Set once by the constructor. The explicit cases run from 0 to 28, and anything else reaches
     * the default.
     */
    public final int selector;
    /**
     * Read only in get(), never in the constructor, so a null component goes unnoticed until the
     * first get() call, which then throws a NullPointerException.
     */
    public final ActivityComponent context;

    public ControllerProvider(ActivityComponent component, int index) {
        this.selector = index;
        this.context = component;
    }

    // Creates the instance chosen by the selector given at construction.
    @Override
    public final Object get() {
        // Each call constructs a new object, so two get() calls on the same provider return two
        // distinct instances of the same class with the same number.
        switch (selector) {
            case 0: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 27);
            case 1: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 26);
            case 2: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 1);
            // Selectors 3, 4 and 14 build AutomatedSuitabilityAction with 16, 15 and 19, and the
            // default branch uses the same class with 0.
            case 3: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 16);
            case 4: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 15);
            case 5: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 12);
            case 6: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 11);
            case 7: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 22);
            case 8: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 23);
            case 9: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 0);
            case 10: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 20);
            case 11: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 21);
            case 12: return new BondDetailRow(context.parentComponent, context.selfComponent, 26);
            case 13: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 19);
            case 14: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 19);
            case 15: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 29);
            case 16: return new BondDetailRow(context.parentComponent, context.selfComponent, 0);
            case 17: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 10);
            case 18: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 0);
            case 19: return new BondDetailRow(context.parentComponent, context.selfComponent, 23);
            case 20: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 2);
            case 21: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 0);
            case 22: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 22);
            case 23: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 2);
            case 24: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 19);
            case 25: return new BondDetailRow(context.parentComponent, context.selfComponent, 1);
            case 26: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 29);
            case 27: return new BondDetailRow(context.parentComponent, context.selfComponent, 13);
            case 28: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 3);
            // Covers selector 29 and every out-of-range value, such as -5, so an unexpected
            // selector yields AutomatedSuitabilityAction with 0 without any error.
            default: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 0);
        }
    }
}
