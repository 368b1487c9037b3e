/*
 * Adapts a stored receiver and function pair into a two-argument callback that Compose invokes
 * with a Composer and an int, and forwards them to one of six composables. The kind field picks
 * the target at call time, so each instance is bound to exactly one composable chosen at
 * construction. The flags handed to the target come from the stored changed value through
 * ComposerUtils.updateChangedFlags, not from the incoming int.
 */
package app.estate.schedule;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

import app.ui.common.ComposeUiKt;
import app.ui.common.InvestScreensKt;
import app.ui.common.UiHelpers;

import app.holdings.ui.HoldingRows;

import app.invest.ui.ScreenComposablesKt;

import app.functions.ReferralTarget;

import app.ui2.InvestmentScreenContent;

import app.overview2.OverviewItem;

import holdings.Holding;

import etf.orders.EtfOrderItem;

import com.pritatec.money.ui.deposit.manual.DepositAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBridge implements Function2 {

    public final Object receiver;
    public final Object function;
    public final int changed;
    /**
     * Selects the branch in invoke: 0 through 4 name specific targets, and any other value falls
     * to the default checkbox branch. The receiver and function must have the types that branch
     * casts to, or invoke throws ClassCastException.
     */
    public final int kind;

    public ComposableBridge(Object receiver, int changed, int kind, Object function) {
        this.kind = kind;
        this.receiver = receiver;
        this.function = function;
        this.changed = changed;
    }

    /**
     * Always sets kind 0, binding the instance to the toolbarAction branch.
     */
    public ComposableBridge(Modifier receiver, PaymentsContent function, int flags, int changed) {
        this.receiver = receiver;
        this.function = function;
        this.changed = changed;
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Number) o1).intValue();
                // Unlike the other branches, this one passes the constant 1 through
                // updateChangedFlags and hands the stored changed value to toolbarAction as a
                // separate, extra argument.
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                InvestScreensKt.toolbarAction((Modifier) this.receiver, (PaymentsContent) this.function, composer, changedFlags, this.changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                ((Number) o1).intValue();
                // Sets the lowest bit of the stored flags before conversion. For example, a stored
                // changed of 6 becomes 7.
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ScreenComposablesKt.renderReferFriendTitle((Modifier) this.receiver, (ReferralTarget) this.function, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) o;
                ((Number) o1).intValue();
                int changedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                HoldingRows.showDetailRow((Holding) this.receiver, (Function1) this.function, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) o;
                ((Number) o1).intValue();
                int changedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                InvestmentScreenContent.TransactionItem((EtfOrderItem) this.receiver, (Function1) this.function, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) o;
                ((Number) o1).intValue();
                int changedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.showDepositAccountDetails((DepositAccount) this.receiver, (Function1) this.function, composer5, changedFlags5);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) o;
                ((Number) o1).intValue();
                int changedFlags6 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeUiKt.CheckboxItem((java.lang.String) this.receiver, (OverviewItem) this.function, composer6, changedFlags6);
                return Unit.INSTANCE;
        }
    }
}
