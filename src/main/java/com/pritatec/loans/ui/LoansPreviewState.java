/*
 * Abstract state type that LoansScreenContent reads from the loans view model's stateView. Its
 * static block runs once, on class initialization, and builds a LoansContent from fixed amounts
 * and destination arguments.
 */
package com.pritatec.loans.ui;

import com.pritatec.loans.ui.invest.LoansManagePortfoliosArgs;
import com.pritatec.problem.payments.overdue.ui.OverdueArgs;
import com.pritatec.problem.payments.pending.PendingPaymentsArgs;

public abstract class LoansPreviewState {

    // Sample content; the instance is not kept.
    static {
        new LoansContent(
                false,
                "€ 2 674.08",
                "€ 2785.60",
                new PendingPaymentsDestination("€ 0.23", new PendingPaymentsArgs("fake account id")),
                new OverdueDestination("€ 0.0", new OverdueArgs("fake account id")),
                new LoansManagePortfoliosArgs("fake account id")
        );
    }
}
