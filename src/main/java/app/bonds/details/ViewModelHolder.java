/*
 * Implements ViewModelFactory while only holding a ThemeTints value; it declares no methods of its
 * own.
 */
package app.bonds.details;

import app.checkout.ViewModelFactory;

public final class ViewModelHolder implements ViewModelFactory {
    public final ThemeTints tints;

    public ViewModelHolder(ThemeTints themeTints) {
        this.tints = themeTints;
    }
}
