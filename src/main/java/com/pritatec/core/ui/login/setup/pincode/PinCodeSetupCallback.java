/*
 * Single-argument callback whose effect depends on mode: 0 turns off the PIN keyboard's loading
 * flag, 1 resets the entered PIN to "", and any other mode sends the received PIN string to the
 * view model's success subject. Every branch returns Unit.INSTANCE.
 */
package com.pritatec.core.ui.login.setup.pincode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCodeSetupCallback implements Function1 {
    public final int mode;
    public final PinSuccessViewModel fragment;

    public PinCodeSetupCallback(PinSuccessViewModel pinSuccessViewModel, int i) {
        this.mode = i;
        this.fragment = pinSuccessViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PinSuccessViewModel pinSuccessViewModel = this.fragment;
        // The cast runs before the switch, so a non-String argument throws ClassCastException in
        // every mode, including those that never use the PIN.
        String pin = (String) obj;
        switch (this.mode) {
            case 0:
                pinSuccessViewModel.getPinState().getPinKeyboard().getLoading().set(false);
                return Unit.INSTANCE;
            case 1:
                pinSuccessViewModel.getPinState().getPinKeyboard().getPin().set("");
                return Unit.INSTANCE;
            default:
                pinSuccessViewModel.getSuccessSubject().onNext(pin);
                return Unit.INSTANCE;
        }
    }
}
