package app.holder;

import app.checkout.ViewModelFactory;

/**
 * A view-model factory that only carries a Holder and declares no methods.
 */
public final class HolderCallback implements ViewModelFactory {
    public final Holder holder;

    public HolderCallback(Holder holder) {
        this.holder = holder;
    }
}
