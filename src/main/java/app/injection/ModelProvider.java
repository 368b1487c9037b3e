/*
 * Builds one of three classes on each get() call, picked by a selector fixed at construction and
 * given the stored ActivityComponent's parentComponent and selfComponent.
 */
package app.injection;

import di.providers.SupplierProvider;

public final class ModelProvider implements SupplierProvider
{
    /**
     * The explicit cases stop at 11 rather than at 28 as in the sibling providers, so 12 and
     * above, and negatives, all reach the default.
     */
    public final int selector;

    public final ActivityComponent context;

    public ModelProvider(ActivityComponent component, int index) {
        this.selector = index;
        this.context = component;
    }

    // Creates the instance chosen by the selector given at construction.
    @Override
    public final Object get() {
        switch (selector) {
            // Nine of the twelve listed selectors (0 and 2 to 9) build
            // DropDownCountryFragmentBinding and differ only in the number, which covers 17 to 25.
            case 0: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 23);
            case 1: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 1);
            case 2: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 22);
            case 3: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 20);
            case 4: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 21);
            case 5: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 19);
            case 6: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 24);
            case 7: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 18);
            case 8: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 17);
            case 9: return new DropDownCountryFragmentBinding(context.parentComponent, context.selfComponent, 25);
            case 10: return new BondDetailRow(context.parentComponent, context.selfComponent, 19);
            case 11: return new BondDetailRow(context.parentComponent, context.selfComponent, 18);
            // Selector 12, or for example 40, gets BondDetailRow with 4, the same class that
            // selectors 10 and 11 build.
            default: return new BondDetailRow(context.parentComponent, context.selfComponent, 4);
        }
    }
}
