package app.estate.schedule;

import app.state.StateHolder;

import app.checkout.ViewModelFactory;

/**
 * Carries the StateHolder given to the view model factory.
 */
public final class ScreenArgs implements ViewModelFactory {

    public final StateHolder params;

    public ScreenArgs(StateHolder params) {
        this.params = params;
    }
}
