/*
 * Builds one of seven classes on each get() call, choosing the class and a trailing number by a
 * selector stored at construction, from the parentComponent and selfComponent of the stored
 * ActivityComponent. The table is independent of the other providers in this package: selector 0
 * gives MultipleChoiceMainItemBinding with 5 here, but DropDownCountryFragmentBinding with 23 in
 * ModelProvider.
 */
package app.injection;

import di.providers.SupplierProvider;

public final class ViewModelProvider implements SupplierProvider
{
    /**
     * Read only inside get(). Values 0 to 28 are listed, and every other value takes the default.
     */
    public final int selector;
    /**
     * Not null-checked, so a null component fails with a NullPointerException at the first get()
     * call rather than at construction.
     */
    public final ActivityComponent context;

    public ViewModelProvider(ActivityComponent component, int i) {
        this.selector = i;
        this.context = component;
    }

    // Creates the instance chosen by the selector given at construction.
    @Override
    public final Object get() {
        // parentComponent and selfComponent are fetched at call time, so each object gets their
        // values as they are when get() runs. Several selectors share a class and differ only in
        // the trailing number. For example, 10 to 13 all build
        // DradaNorInvestmentPerLoanFragmentBinding, with 7, 8, 6 and 9.
        switch (selector) {
            // Selectors 0 to 4 and 6 to 9 all build MultipleChoiceMainItemBinding, with the
            // numbers 4, 5, 6 and 11 to 16, each used once.
            case 0: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 5);
            case 1: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 4);
            case 2: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 11);
            case 3: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 13);
            case 4: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 12);
            // Selector 5 interrupts that run with the table's only CardDepositReadyState.
            case 5: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 8);
            case 6: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 16);
            case 7: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 15);
            case 8: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 14);
            case 9: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 6);
            case 10: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 7);
            case 11: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 8);
            case 12: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 6);
            case 13: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 9);
            // Selector 14 is the only BondDetailRow here, and it sits between
            // DradaNorInvestmentPerLoanFragmentBinding branches.
            case 14: return new BondDetailRow(context.parentComponent, context.selfComponent, 20);
            case 15: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 5);
            case 16: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 11);
            case 17: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 13);
            // Selector 18 goes back to DradaNorInvestmentPerLoanFragmentBinding, with 1, between
            // DradaNorIntroFragmentBinding branches.
            case 18: return new DradaNorInvestmentPerLoanFragmentBinding(context.parentComponent, context.selfComponent, 1);
            case 19: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 12);
            case 20: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 14);
            case 21: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 26);
            case 22: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 27);
            case 23: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 14);
            case 24: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 12);
            case 25: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 3);
            case 26: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 20);
            case 27: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 21);
            case 28: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 4);
            // Selector 29, or for example 50, reaches this branch and yields
            // MultipleChoiceMainItemBinding with 18, so no selector value raises an error.
            default: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 18);
        }
    }
}
