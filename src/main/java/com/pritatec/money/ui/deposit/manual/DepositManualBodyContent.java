/*
 * Compose content function that shows an information message by forwarding its stored text and
 * enabled flag, together with the given Composer, to UiHelpers.showInfoMessage.
 */
package com.pritatec.money.ui.deposit.manual;

import W.c_2;
import androidx.compose.runtime.Composer;

import app.ui.common.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DepositManualBodyContent implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final String text;

    public DepositManualBodyContent(String text, boolean enabled, int i) {
        this.text = text;
        this.enabled = enabled;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before passing them through c_2.u, so stored
        // flags of 6 become 7.
        int updateChangedFlags = c_2.u(this.flags | 1);
        UiHelpers.showInfoMessage(this.text, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
