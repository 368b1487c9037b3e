package cashout;

import app.checkout.ViewModelFactory;

/**
 * The strategy cash-out sheet's view-model factory: keeps the dependencies its presenter is built
 * from.
 */
public final class StrategyCashOutProvider implements ViewModelFactory {
    public final StrategyCashOutDependencies dependencies;

    public StrategyCashOutProvider(StrategyCashOutDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
