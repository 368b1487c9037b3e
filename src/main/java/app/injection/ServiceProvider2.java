/*
 * Produces one object per get() call from a fixed table. The selector stored at construction picks
 * one of six classes and a trailing int, and the stored ActivityComponent supplies parentComponent
 * and selfComponent as the first two arguments. Neither field changes after construction, so a
 * given provider always builds the same class with the same number. Only the values read from the
 * component can differ between calls.
 */
package app.injection;

import di.providers.SupplierProvider;

public final class ServiceProvider2 implements SupplierProvider
{
    /**
     * Values 0 to 28 each have a case, and 29 and any other int use the default.
     */
    public final int selector;
    public final ActivityComponent context;

    /**
     * Accepts any int without a range check, so an out-of-range selector silently gets the default
     * object.
     */
    public ServiceProvider2(ActivityComponent columnFilterService, int i) {
        this.selector = i;
        this.context = columnFilterService;
    }

    // Creates the instance chosen by the selector given at construction.
    @Override
    public final Object get() {
        // Selectors 3 to 13 build AutomatedSuitabilityAction, except 10, which gives BondDetailRow
        // with 5. The numbers in that run cover 1 to 10 with no repeats.
        switch (selector) {
            case 0:
                return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 28);
            case 1:
                return new BondDetailRow(context.parentComponent, context.selfComponent, 22);
            case 2:
                return new BondDetailRow(context.parentComponent, context.selfComponent, 21);
            case 3:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 10);
            case 4:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 9);
            case 5:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 3);
            case 6:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 8);
            case 7:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 5);
            case 8:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 2);
            case 9:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 1);
            case 10:
                return new BondDetailRow(context.parentComponent, context.selfComponent, 5);
            case 11:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 7);
            case 12:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 6);
            case 13:
                return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 4);
            case 14:
                // Selectors 14, 15, 17 to 20 and 23 to 26 build DradaNorIntroFragmentBinding.
                // Selector 16 breaks the run with BondDetailRow and 28.
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 4);
            case 15:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 3);
            case 16:
                return new BondDetailRow(context.parentComponent, context.selfComponent, 28);
            case 17:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 1);
            case 18:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 7);
            case 19:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 0);
            case 20:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 2);
            case 21:
                // This is the only CardDepositReadyState branch in this table, and no other
                // selector builds that class here.
                return new CardDepositReadyState(context.parentComponent, context.selfComponent, 10);
            case 22:
                return new BondDetailRow(context.parentComponent, context.selfComponent, 29);
            case 23:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 6);
            case 24:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 5);
            case 25:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 17);
            case 26:
                return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 16);
            case 27:
                return new BondDetailRow(context.parentComponent, context.selfComponent, 17);
            case 28:
                // Selector 28 and the default build the same class, with 28 and 29, so selector
                // -1, for example, yields MultipleChoiceMainItemBinding with 29.
                return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 28);
            default:
                return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 29);
        }
    }
}
