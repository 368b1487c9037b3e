package available;

import app.checkout.ViewModelFactory;
import pin.PinKeyboardState;

/**
 * The keep-available sheet's view-model factory: keeps the five screen providers the injector
 * (FragmentMembersInjector4 kind 7) hands it.
 */
public final class KeepAvailableProvider implements ViewModelFactory {
    public final PinKeyboardState dependencies;

    public KeepAvailableProvider(PinKeyboardState dependencies) {
        this.dependencies = dependencies;
    }
}
