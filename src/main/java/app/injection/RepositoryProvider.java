/*
 * Maps an int selector, fixed when the provider is made, to one of six classes and a trailing
 * number. Each get() call builds a new instance from the stored ActivityComponent's
 * parentComponent and selfComponent. Most branches build DropDownCountryFragmentBinding or
 * AutomatedSuitabilityAction, and the default builds BondDetailRow.
 */
package app.injection;

import di.providers.SupplierProvider;

public final class RepositoryProvider implements SupplierProvider
{
    /**
     * Public and final, so it can be read from outside but not changed. Values 0 to 28 each have
     * their own case, and all others share the default.
     */
    public final int selector;
    public final ActivityComponent context;

    /**
     * The parameter names have no effect on the result: the component goes to context and the int
     * goes to selector, and neither is validated.
     */
    public RepositoryProvider(ActivityComponent activityIntrospectSnapshot, int i) {
        this.selector = i;
        this.context = activityIntrospectSnapshot;
    }

    // Creates the instance chosen by the selector given at construction.
    @Override
    public final Object get() {
        // The switch reads the context fields on every call, so it throws a NullPointerException
        // if the constructor was given null.
        switch (selector) {
            case 0: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 17);
            case 1: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 6);
            case 2: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 7);
            case 3: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 19);
            case 4: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 12);
            case 5: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 14);
            case 6: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 2);
            case 7: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 15);
            case 8: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 13);
            case 9: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 11);
            case 10: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 8);
            case 11: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 25);
            case 12: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 5);
            case 13: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 9);
            case 14: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 10);
            case 15: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 21);
            // Selectors 16 and 18 to 24, eight in all, build AutomatedSuitabilityAction, each with
            // a different number from 20 to 27. For example, 16 gives 25 and 22 gives 20.
            case 16: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 25);
            case 17: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 20);
            case 18: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 23);
            case 19: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 27);
            case 20: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 24);
            case 21: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 26);
            case 22: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 20);
            case 23: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 21);
            case 24: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 22);
            case 25: return new BondDetailRow(context.parentComponent, context.selfComponent, 6);
            case 26: return new BondDetailRow(context.parentComponent, context.selfComponent, 9);
            case 27: return new BondDetailRow(context.parentComponent, context.selfComponent, 8);
            case 28: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 2);
            // Selector 29 and any unlisted value reach this branch and get BondDetailRow with 7,
            // the same class that selectors 25 to 27 build.
            default: return new BondDetailRow(context.parentComponent, context.selfComponent, 7);
        }
    }
}
