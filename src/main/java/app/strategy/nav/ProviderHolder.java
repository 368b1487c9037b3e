/*
 * A ViewModelFactory that only keeps the ContextMenuHelper given to its constructor, in a public
 * final field.
 */
package app.strategy.nav;

import app.checkout.ViewModelFactory;
import app.ui.validation.ContextMenuHelper;

public final class ProviderHolder implements ViewModelFactory {

    public final ContextMenuHelper provider;

    public ProviderHolder(ContextMenuHelper provider) {
        this.provider = provider;
    }
}
