package deposit;

import app.invest.rebalance.InvestComposables;

/**
 * Two shared instances. The class adds no fields, so only the instance chosen tells a completed
 * step from an uncompleted one.
 */
public final class DepositDialogStatus extends InvestComposables {
    public static final DepositDialogStatus completed = new DepositDialogStatus();
    public static final DepositDialogStatus notCompleted = new DepositDialogStatus();
}
