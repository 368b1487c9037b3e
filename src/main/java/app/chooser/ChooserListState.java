/*
 * Empty ViewModelFactory type; ChooserListSupplier casts the chooser fragment's factory to it.
 */
package app.chooser;

import app.checkout.ViewModelFactory;

public final class ChooserListState implements ViewModelFactory {}
