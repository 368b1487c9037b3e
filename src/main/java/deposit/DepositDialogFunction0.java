/*
 * Kotlin no-argument callback bound to a DepositDialogFragment: id 0 returns whatever the
 * fragment's H() returns, and any other id calls E(false, false, false) on it and returns
 * Unit.INSTANCE.
 */
package deposit;

import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepositDialogFunction0 implements Function0 {
    public final int id;
    public final DepositDialogFragment fragment;

    public DepositDialogFunction0(DepositDialogFragment depositDialogFragment, int i) {
        this.id = i;
        this.fragment = depositDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                DepositDialogFragment depositDialogFragment = this.fragment;
                return depositDialogFragment.H();
            // Every id except 0 takes this branch, including negative ones.
            default:
                DepositDialogFragment depositDialogFragment2 = this.fragment;
                depositDialogFragment2.E(false, false, false);
                return Unit.INSTANCE;
        }
    }
}
