package diversification2;

import app.checkout.ViewModelFactory;

/**
 * The type the diversification screen's injector reads its view-model factory as; the factory the
 * graph builds is a DiversificationViewModelProvider.
 */
public interface DiversificationViewModelFactory extends ViewModelFactory {
}
