/*
 * Runs one navigation call with no arguments. It reads a navigation args object from the held
 * LoansContent, chosen by variant, and passes it to navigate. Whatever navigate returns is
 * dropped, and Unit is returned. The fields are final, so each instance always sends the same kind
 * of args.
 */
package com.pritatec.loans.ui;

import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs;
import com.pritatec.problem.payments.overdue.ui.OverdueArgs;
import com.pritatec.problem.payments.pending.PendingPaymentsArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgsNavigationAction implements Function0 {
    // 0: pending payments, 1: overdue, otherwise: manage portfolios.
    public final int variant;
    /**
     * Gets exactly one args object per invoke call. The object's type is PendingPaymentsArgs,
     * OverdueArgs or LoansManagePortfoliosArgs, so navigate must accept all three.
     */
    public final Function1 navigate;
    public final LoansContent component;

    public ArgsNavigationAction(Function1 navigate, LoansContent lcComponent, int variant) {
        this.variant = variant;
        this.navigate = navigate;
        this.component = lcComponent;
    }

    @Override 
    public final Object invoke() {
        int variant = this.variant;
        Function1 navigate = this.navigate;
        LoansContent lcComponent = this.component;
        switch (variant) {
            case 0:
                PendingPaymentsArgs pendingPaymentsArgs = lcComponent.getPendingPayments().getArgs();
                navigate.invoke(pendingPaymentsArgs);
                return Unit.INSTANCE;
            case 1:
                OverdueArgs overdueArgs = lcComponent.getOverdue().getArgs();
                navigate.invoke(overdueArgs);
                return Unit.INSTANCE;
            // Every value other than 0 or 1 lands here, including negatives. For example, variant
            // 2 or -1 both navigate with the manage-portfolios args.
            default:
                LoansManagePortfoliosArgs loansManagePortfoliosArgs = lcComponent.getManagePortfoliosArgs();
                navigate.invoke(loansManagePortfoliosArgs);
                return Unit.INSTANCE;
        }
    }
}
