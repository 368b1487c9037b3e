/*
 * ViewModelFactory that only stores the ProviderPair it is given, in a final field; it declares no
 * methods.
 */
package app.invest.breakdown2;

import app.checkout.ViewModelFactory;
import app.wiring.ProviderPair;

public final class DependencyListener implements ViewModelFactory {
    public final ProviderPair dependencies;

    public DependencyListener(ProviderPair providerPair) {
        this.dependencies = providerPair;
    }
}
