/*
 * Turns one of three kinds of source into a SupplierProvider. A plain Provider is forwarded, and
 * each injector kind builds an EtfFragmentFactory from the injector and its component.
 */
package di.providers;

import app.injection.AccountRemovalActivityInjector;
import app.injection.EtfFragmentFactory;
import app.injection.PinCodeLoginActivityInjector;

import javax.inject.Provider;

public final class ProviderAdapter implements SupplierProvider {

    public final int kind;
    public final Object source;

    /**
     * source must match kind. 0 needs a Provider, 1 needs an AccountRemovalActivityInjector, and
     * any other value needs a PinCodeLoginActivityInjector.
     */
    public ProviderAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Nothing is cached, so each get asks the wrapped Provider again.
                return ((Provider) this.source).get();
            case 1:
                AccountRemovalActivityInjector injector = (AccountRemovalActivityInjector) this.source;
                // A new factory is built on every get, so two calls return two distinct objects.
                // The third argument is 29 here and 28 in the default branch.
                return new EtfFragmentFactory(injector.component, injector, 29);
            default:
                PinCodeLoginActivityInjector injector2 = (PinCodeLoginActivityInjector) this.source;
                return new EtfFragmentFactory(injector2.component, injector2, 28);
        }
    }
}
