/*
 * Dashboard ViewModelFactory that keeps the object passed to its constructor in the public final
 * dependencies field.
 */
package com.pritatec.estate.ui.dashboard;

import app.checkout.ViewModelFactory;
import pin.PinKeyboardState;

public final class DashboardViewModelFactory implements ViewModelFactory {
    public final PinKeyboardState dependencies;

    public DashboardViewModelFactory(PinKeyboardState pinKeyboardState) {
        this.dependencies = pinKeyboardState;
    }
}
