/*
 * Wraps a BondConfirmationClicks as a no-argument callback; both branches of invoke call its
 * confirm callback, so the selector does not change the result.
 */
package com.pritatec.bonds.ui.invest.confirm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDismissAction implements Function0 {
    public final int selector;
    public final BondConfirmationClicks content;

    public ConfirmDismissAction(BondConfirmationClicks bondConfirmationClicks, int i) {
        this.selector = i;
        this.content = bondConfirmationClicks;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.content.getOnConfirmClicked().invoke();
                return Unit.INSTANCE;
            default:
                this.content.getOnConfirmClicked().invoke();
                return Unit.INSTANCE;
        }
    }
}
