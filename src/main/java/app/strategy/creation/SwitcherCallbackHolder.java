/*
 * Implements ViewModelFactory and holds a ContextMenuHelper in a single final field set by the
 * constructor.
 */
package app.strategy.creation;

import app.checkout.ViewModelFactory;
import app.ui.validation.ContextMenuHelper;

public final class SwitcherCallbackHolder implements ViewModelFactory {
    public final ContextMenuHelper callback;

    public SwitcherCallbackHolder(ContextMenuHelper callback) {
        this.callback = callback;
    }
}
