package app.login.challenge;

import app.checkout.ViewModelFactory;
import app.compose.RequestDelegate;

/**
 * The challenge dialog's view-model factory: holds the four providers the component hands in.
 */
public final class ChallengeDependencies implements ViewModelFactory {
    public final RequestDelegate delegate;

    public ChallengeDependencies(RequestDelegate delegate) {
        this.delegate = delegate;
    }
}
