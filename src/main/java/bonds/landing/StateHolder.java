package bonds.landing;

import app.checkout.ViewModelFactory;
import app.ui.common.DelegatingWrapper;

/**
 * Only stores the wrapper passed in and adds no other state.
 */
public final class StateHolder implements ViewModelFactory {
    public final DelegatingWrapper source;

    public StateHolder(DelegatingWrapper delegatingWrapper) {
        this.source = delegatingWrapper;
    }
}
