/*
 * A one-argument Kotlin function that writes a fixed value into an ObservableBoolean on every
 * call. The mode given at construction picks that value, and the call returns Unit.
 */
package com.pritatec.invest.strategy.ui.automated;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagSetterFunction implements Function1 {
    public final int mode;
    public final androidx.databinding.ObservableBoolean observable;

    public FlagSetterFunction(androidx.databinding.ObservableBoolean observable, int i) {
        this.mode = i;
        this.observable = observable;
    }

    // Mode 0 clears the flag, any other mode sets it.
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument is cast to Pair but never read. A non-Pair argument throws
                // ClassCastException, while null passes.
                Pair pair = (Pair) obj;
                this.observable.set(false);
                return Unit.INSTANCE;
            default:
                Pair pair2 = (Pair) obj;
                this.observable.set(true);
                return Unit.INSTANCE;
        }
    }
}
