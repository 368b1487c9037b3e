/*
 * Turns a dashboard click into a Kotlin no-argument function. Each instance captures the click
 * callbacks, the dashboard content and a case index, and invoke passes one value from the content
 * to one callback. The content's getters run only when invoke runs, not at construction, so the
 * callback receives the values the content returns at click time.
 */
package app.dashboard.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int caseIndex;
    public final MelviToDashboardClicks callbacks;
    public final MelviToContent state;

    /**
     * The index is stored as given; it is not range-checked here, so any int is accepted.
     */
    public CallbackInvoker(MelviToDashboardClicks melviToDashboardClicks, MelviToContent melviToContent, int i) {
        this.caseIndex = i;
        this.callbacks = melviToDashboardClicks;
        this.state = melviToContent;
    }

    // Forwards the content value selected by caseIndex to the matching click callback.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        MelviToContent melviToContent = this.state;
        MelviToDashboardClicks melviToDashboardClicks = this.callbacks;
        // Cases 1 to 3 all read getDepositButton but cast it to three different types. The index
        // must match the button's runtime type, or the cast throws ClassCastException. Case 0
        // likewise needs the balance state to be an EarningRoute.
        switch (i) {
            case 0:
                melviToDashboardClicks.getOnWithdrawClick().invoke(((EarningRoute) melviToContent.getBalanceState()).getWithdrawArgs());
                // Unit.INSTANCE is Kotlin's value for no result, which Function0 must return.
                return Unit.INSTANCE;
            case 1:
                melviToDashboardClicks.getOnDepositClick().invoke(((EnabledRoute) melviToContent.getDepositButton()).getArgs());
                return Unit.INSTANCE;
            case 2:
                melviToDashboardClicks.getOnAddFundsClick().invoke(((AddFundsRoute) melviToContent.getDepositButton()).getArgs());
                return Unit.INSTANCE;
            case 3:
                melviToDashboardClicks.getOnDepositBlockedClick().invoke(((DisabledRoute) melviToContent.getDepositButton()).getReason());
                return Unit.INSTANCE;
            // Any index other than 0 to 3, negative ones included, opens transactions; this branch
            // needs no cast.
            default:
                melviToDashboardClicks.getOnTransactionsClick().invoke(melviToContent.getTransactionArgs());
                return Unit.INSTANCE;
        }
    }
}
