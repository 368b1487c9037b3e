package app.holder;

import di.factory.ComponentFactory;

/**
 * A ComponentFactory that only carries a Holder and declares no methods.
 */
public final class HolderCallback implements ComponentFactory {
    public final Holder holder;

    public HolderCallback(Holder holder) {
        this.holder = holder;
    }
}
