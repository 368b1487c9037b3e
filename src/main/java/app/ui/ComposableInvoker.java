/*
 * Replays one of five composable calls chosen by variant: a create-account button, a scheduled
 * bond item, a swipe-refresh container, a scheduled real-estate order item or a selectable option.
 * Each branch casts the untyped subject, payload and callback fields back to the types its target
 * expects, so the constructor that set the variant fixes those types. No constructor stores its
 * flags argument. Each branch instead builds its mask from a fixed constant.
 */
package app.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;
import lambda.ContentLambda;
import app.events.EventHandler;
import app.deposit.ui.DepositScreens;
import app.ui.common.InvestUiUtils;
import app.ui.common.UiHelpersKt;
import app.bonds.order.Order;
import app.realestate.order.RealEstateOrder;
import app.invest.rebalance.InvestComposables;

public final class ComposableInvoker
implements Function2 {
    /**
     * Values 0 through 3 pick the explicit cases. Value 4, set by the String constructor, and any
     * other value fall to the default selectableOption branch.
     */
    public final int variant;
    public final boolean enabled;
    public final Object subject;
    public final Object payload;
    public final Function callback;

    /**
     * Callers choose variant here and must pass objects that match that branch. Variant 0 needs a
     * Modifier, a String and a Function0. Variants 1 and 3 need an order, a Function1 payload and
     * a Function1 callback.
     */
    public ComposableInvoker(Object subject, Object payload, Function callback, boolean enabled, int flags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.subject = subject;
        this.payload = payload;
        this.callback = callback;
    }

    public ComposableInvoker(boolean enabled, Function0 callback, String payload, String subject, int flags) {
        this.variant = 4;
        this.enabled = enabled;
        this.callback = callback;
        this.payload = payload;
        this.subject = subject;
    }

    public ComposableInvoker(boolean enabled, EventHandler subject, Modifier payload, ContentLambda callback, int flags) {
        this.variant = 2;
        this.enabled = enabled;
        this.subject = subject;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        switch (this.variant) {
            default: {
                int flags = ComposerUtils.updateChangedFlags(1);
                String payloadText = (String)this.payload;
                String subjectText = (String)this.subject;
                DepositScreens.selectableOption(this.enabled, (Function0)this.callback, payloadText, subjectText, composer, flags);
                break;
            }
            case 3: {
                int flags = ComposerUtils.updateChangedFlags(1);
                Function1 function1 = (Function1)this.callback;
                InvestComposables.ScheduledOrderItem((RealEstateOrder)this.subject, (Function1)this.payload, function1, this.enabled, composer, flags);
                break;
            }
            case 2: {
                // 3073 is 0xC01, so updateChangedFlags receives bit 0 plus bits 10 and 11. The
                // selectableOption and order-item branches pass a plain 1 instead.
                int flags = ComposerUtils.updateChangedFlags(3073);
                ContentLambda contentLambda = (ContentLambda)this.callback;
                UiHelpersKt.SwipeRefreshContainer(this.enabled, (EventHandler)this.subject, (Modifier)this.payload, contentLambda, composer, flags);
                break;
            }
            case 1: {
                int flags = ComposerUtils.updateChangedFlags(1);
                Function1 function1 = (Function1)this.callback;
                InvestUiUtils.ScheduledBondItem((Order)this.subject, (Function1)this.payload, function1, this.enabled, composer, flags);
                break;
            }
            case 0: {
                int flags = ComposerUtils.updateChangedFlags(3073);
                Function0 function0 = (Function0)this.callback;
                DepositScreens.createAccountButton((Modifier)this.subject, (String)this.payload, function0, this.enabled, composer, flags);
            }
        }
        return Unit.INSTANCE;
    }
}
