/*
 * Replays one of two screen composables with stored arguments. The String-based constructor sets
 * variant 0, which leads to UiHelpers.showTitledScreen. The InvestmentModel-based one sets variant
 * 1, which leads to InvestScreensKt.offerListScreen. The subject, detail, extra, handler and
 * trailing fields are untyped because their types differ between variants, and each branch casts
 * them back. Both paths OR 1 into the stored changed mask before updateChangedFlags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.estate.invest.InvestmentModel;
import app.events.EventHandler;
import app.ui.common.InvestScreensKt;
import app.screens.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualComposableLambda
implements Function2 {
    public final int variant;
    public final Object subject;
    public final Function0 onAction;
    public final Object detail;
    public final Object extra;
    public final Object handler;
    public final Object trailing;
    public final int changed;

    /**
     * In this variant detail and trailing hold EventHandlers, extra and handler hold Function1s,
     * and offerListScreen receives them in constructor order.
     */
    public DualComposableLambda(InvestmentModel subject, Function0 onAction, EventHandler detail, Function1 extra, Function1 handler, EventHandler trailing, int changed) {
        this.variant = 1;
        this.subject = subject;
        this.onAction = onAction;
        this.detail = detail;
        this.extra = extra;
        this.handler = handler;
        this.trailing = trailing;
        this.changed = changed;
    }

    public DualComposableLambda(String subject, String detail, String extra, BondDetailsMapper handler, Function0 onAction, Function0 trailing, int changed) {
        this.variant = 0;
        this.subject = subject;
        this.detail = detail;
        this.extra = extra;
        this.handler = handler;
        this.onAction = onAction;
        this.trailing = trailing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            // Any variant other than 1 lands here, which with the two constructors means the
            // String-based variant 0.
            default: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.showTitledScreen((String)this.subject, (String)this.detail, (String)this.extra, (BondDetailsMapper)this.handler, this.onAction, (Function0)this.trailing, composer, flags);
                break;
            }
            case 1: {
                Composer composer = (Composer)composerValue;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                InvestScreensKt.offerListScreen((InvestmentModel)this.subject, this.onAction, (EventHandler)this.detail, (Function1)this.extra, (Function1)this.handler, (EventHandler)this.trailing, composer, flags);
            }
        }
        return Unit.INSTANCE;
    }
}
