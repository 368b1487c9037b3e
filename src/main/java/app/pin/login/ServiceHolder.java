/*
 * Holds the AuthRepository it is given, with no null check, as a ViewModelFactory.
 */
package app.pin.login;

import app.checkout.ViewModelFactory;
import auth.AuthRepository;

public final class ServiceHolder implements ViewModelFactory {

    public final AuthRepository service;

    public ServiceHolder(AuthRepository authRepository) {
        this.service = authRepository;
    }
}
