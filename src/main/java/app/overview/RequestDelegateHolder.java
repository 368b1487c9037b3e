/*
 * ViewModelFactory implementation that only stores the RequestDelegate passed to its constructor.
 */
package app.overview;

import app.compose.RequestDelegate;

import app.checkout.ViewModelFactory;

public final class RequestDelegateHolder implements ViewModelFactory {
    public final RequestDelegate delegate;

    public RequestDelegateHolder(RequestDelegate delegate) {
        this.delegate = delegate;
    }
}
