/*
 * Builds objects on demand from a fixed table keyed by an int. The constructor stores an
 * ActivityComponent and a selector. Each get() call switches on the selector to pick one of five
 * classes and a trailing int, and passes that component's parentComponent and selfComponent to the
 * chosen constructor. Nothing is cached, so every get() call creates a fresh instance.
 */
package app.injection;

import di.providers.SupplierProvider;

public final class ComponentProvider implements SupplierProvider
{
    /**
     * This is fixed for the object's life. Cases 0 to 28 are listed explicitly, and 29 or any
     * other value, negative ones included, falls to the default branch.
     */
    public final int selector;
    /**
     * The component is stored as given with no null check, so a null here fails only later, with a
     * NullPointerException when get() reads parentComponent.
     */
    public final ActivityComponent context;

    /**
     * The component comes first and the selector second, the reverse of the field order; nothing
     * checks the range of the int.
     */
    public ComponentProvider(ActivityComponent activity, int i) {
        this.selector = i;
        this.context = activity;
    }

    // Creates the instance chosen by the selector given at construction.
    @Override
    public final Object get() {
        // The result is typed Object, so a caller that needs the concrete class has to cast. The
        // class differs by selector: for example, 2 gives CardDepositReadyState and 5 gives
        // DradaNorIntroFragmentBinding.
        switch (selector) {
            case 0: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 23);
            case 1: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 27);
            case 2: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 6);
            case 3: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 24);
            case 4: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 25);
            case 5: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 18);
            case 6: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 26);
            case 7: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 4);
            case 8: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 27);
            case 9: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 26);
            case 10: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 23);
            case 11: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 28);
            case 12: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 25);
            case 13: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 12);
            case 14: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 24);
            case 15: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 0);
            case 16: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 29);
            case 17: return new BondDetailRow(context.parentComponent, context.selfComponent, 3);
            case 18: return new BondDetailRow(context.parentComponent, context.selfComponent, 2);
            case 19: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 16);
            case 20: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 18);
            // The trailing number alone does not identify the result. 18 also appears with
            // DradaNorIntroFragmentBinding at selector 5 and with CardDepositReadyState at
            // selector 20, so class and number must be read together.
            case 21: return new AutomatedSuitabilityAction(context.parentComponent, context.selfComponent, 18);
            case 22: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 9);
            case 23: return new DradaNorIntroFragmentBinding(context.parentComponent, context.selfComponent, 8);
            case 24: return new CardDepositReadyState(context.parentComponent, context.selfComponent, 14);
            case 25: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 3);
            case 26: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 7);
            case 27: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 8);
            case 28: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 10);
            // Selector 29 and any unlisted selector, such as -1 or 100, reach this branch and get
            // MultipleChoiceMainItemBinding with 9 rather than an error.
            default: return new MultipleChoiceMainItemBinding(context.parentComponent, context.selfComponent, 9);
        }
    }
}
