package bonds.landing;

import app.checkout.ViewModelFactory;
import javax.inject.Provider;

/**
 * Only keeps the landing mapper's provider passed in and adds no other state.
 */
public final class StateHolder implements ViewModelFactory {
    public final Provider<?> source;

    public StateHolder(Provider<?> source) {
        this.source = source;
    }
}
