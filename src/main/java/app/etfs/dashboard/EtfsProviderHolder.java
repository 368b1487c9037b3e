package app.etfs.dashboard;

import app.checkout.ViewModelFactory;
import app.ui.validation.ContextMenuHelper;

/**
 * Wraps a ContextMenuHelper so it can be passed wherever a ViewModelFactory is expected.
 */
public final class EtfsProviderHolder implements ViewModelFactory {

    public final ContextMenuHelper provider;

    public EtfsProviderHolder(ContextMenuHelper contextMenuHelper) {
        this.provider = contextMenuHelper;
    }
}
