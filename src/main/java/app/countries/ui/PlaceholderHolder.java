/*
 * An empty ViewModelFactory with no fields or methods of its own.
 */
package app.countries.ui;

import app.checkout.ViewModelFactory;

public final class PlaceholderHolder implements ViewModelFactory {
}
