/*
 * Carries a ThemeTints instance in a public field, as a ViewModelFactory that declares no methods
 * of its own.
 */
package app.returns.details;

import app.bonds.details.ThemeTints;

import app.checkout.ViewModelFactory;

public final class DetailsDependencies implements ViewModelFactory {
    public final ThemeTints component;

    public DetailsDependencies(ThemeTints themeTints) {
        this.component = themeTints;
    }
}
