/*
 * Final ViewModelFactory implementation that declares no members of its own.
 */
package di.marker;

import app.checkout.ViewModelFactory;

public final class PlaceholderMarker implements ViewModelFactory {
}
