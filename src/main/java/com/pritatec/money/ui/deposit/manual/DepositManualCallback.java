/*
 * No-argument callback that, when invoked, hands the stored message string to the wrapped
 * Function1 and then returns Unit.
 */
package com.pritatec.money.ui.deposit.manual;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DepositManualCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final String message;

    public DepositManualCallback(String str, int i, Function1 function1) {
        this.variant = i;
        this.callback = function1;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.callback;
        String str = this.message;
        // Any exception thrown by the wrapped function reaches the caller, and message is passed
        // on even when null because nothing checks it.
        function1.invoke(str);
        return Unit.INSTANCE;
    }
}
