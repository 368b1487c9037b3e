/*
 * Implements ViewModelFactory by holding the FieldWrapper passed at construction, with no methods
 * of its own.
 */
package app.melvito.filter;

import app.checkout.ViewModelFactory;

public final class WrapperHolder implements ViewModelFactory {
    public final FieldWrapper wrapper;

    public WrapperHolder(final FieldWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
