/*
 * Returns a new factory object on each get call, choosing its class and integer argument by kind
 * and passing the component's selfRef.
 */
package app.injection;

import di.providers.SupplierProvider;

/**
 * Creates the factory selected by {@code kind}.
 */
public final class ServiceProvider implements SupplierProvider {

    public final int kind;
    public final AppComponent component;

    public ServiceProvider(
            final AppComponent targetComponent,
            final int routingKind
    ) {
        kind = routingKind;
        component = targetComponent;
    }

    @Override
    public final Object get() {
        // Kinds 0, 1, 3 and 8 share MainFragmentFactory with different integer arguments, and
        // kinds 2, 4 and 5 share DradaNorInvestmentPerLoanFragmentBinding. No instance is cached,
        // so two calls return distinct objects.
        switch (kind) {

        case 0:
        return new MainFragmentFactory(component.selfRef, 16);

        case 1:
        return new MainFragmentFactory(component.selfRef, 11);

        case 2:
        return new DradaNorInvestmentPerLoanFragmentBinding(component.selfRef, 10);

        case 3:
        return new MainFragmentFactory(component.selfRef, 25);

        case 4:
        return new DradaNorInvestmentPerLoanFragmentBinding(component.selfRef, 3);

        case 5:
        return new DradaNorInvestmentPerLoanFragmentBinding(component.selfRef, 4);

        case 6:
        return new MultipleChoiceMainItemBinding(component.selfRef);

        case 7:
        return new DropDownCountryFragmentBinding(component.selfRef);

        case 8:
        return new MainFragmentFactory(component.selfRef, 15);

        default:
        // Reached by kind 9 and by any value not listed above.
        return new MainFragmentFactory(component.selfRef, 27);
        }
    }
}
