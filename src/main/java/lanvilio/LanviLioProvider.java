package lanvilio;

import app.checkout.ViewModelFactory;
import pin.PinKeyboardState;

/**
 * The view-model factory of the ETF buy confirmation screen: keeps the five providers the injector (FragmentInjector case 9) hands it.
 */
public final class LanviLioProvider implements ViewModelFactory {
    public final PinKeyboardState dependencies;

    public LanviLioProvider(PinKeyboardState dependencies) {
        this.dependencies = dependencies;
    }
}
