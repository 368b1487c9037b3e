/*
 * Implements app.checkout.ViewModelFactory by holding the PinKeyboardState given at construction
 * and adding nothing else.
 */
package app.realestate;

public final class ResultHolder implements app.checkout.ViewModelFactory {

    public final pin.PinKeyboardState delegate;

    public ResultHolder(pin.PinKeyboardState delegate) {
        this.delegate = delegate;
    }
}
