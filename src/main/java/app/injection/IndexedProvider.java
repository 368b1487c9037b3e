/*
 * Each get call returns a new fragment injector factory, chosen by this provider's fixed index and
 * built from the owning WelcomeActivityInjector's component and self reference.
 * WelcomeActivityInjector creates one provider for each index from 0 to 9 and keys each one by a
 * fragment class.
 */
package app.injection;

public final class IndexedProvider implements javax.inject.Provider {

    /**
     * Fixed at construction. Indexes 0 to 8 each have their own case, and every other value,
     * including 9, falls to the default.
     */
    public final int index;
    public final WelcomeActivityInjector injector;

    public IndexedProvider(WelcomeActivityInjector injector, int index) {
        this.index = index;
        this.injector = injector;
    }

    @Override
    public Object get() {
        // Each index selects the fragment injector factory bound for one fragment type.
        switch (index) {
            case 0:
                return new GeneralFragmentFactory(injector.component, injector.self, 17);
            case 1:
                return new EtfFragmentFactory(injector.component, injector.self, 9);
            case 2:
                return new EtfFragmentFactory(injector.component, injector.self, 5);
            case 3:
                return new EtfFragmentFactory(injector.component, injector.self, 11);
            case 4:
                return new EtfFragmentFactory(injector.component, injector.self, 13);
            case 5:
                return new EtfFragmentFactory(injector.component, injector.self, 7);
            case 6:
                return new GeneralFragmentFactory(injector.component, injector.self, 13);
            case 7:
                return new GeneralFragmentFactory(injector.component, injector.self, 11);
            case 8:
                return new EtfFragmentFactory(injector.component, injector.self, 15);
            // Index 9 ends up here, with EtfFragmentFactory and 17. It differs from index 0 only
            // in the factory class.
            default:
                return new EtfFragmentFactory(injector.component, injector.self, 17);
        }
    }
}
