package bonds.landing;

import app.checkout.ViewModelFactory;
import Fa.MapperProvider;

/**
 * Only stores the landing mapper's provider passed in and adds no other state.
 */
public final class StateHolder implements ViewModelFactory {
    public final MapperProvider source;

    public StateHolder(MapperProvider source) {
        this.source = source;
    }
}
