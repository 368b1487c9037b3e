/*
 * Declares no members of its own; it only extends ViewModelFactory.
 */
package app.overview2;

import app.checkout.ViewModelFactory;

public interface OverviewEvent extends ViewModelFactory {
}
