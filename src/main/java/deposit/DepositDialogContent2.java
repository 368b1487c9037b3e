package deposit;


import androidx.compose.runtime.Composer;

import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DepositDialogContent2 implements Function2 {
    public final DepositDialogFragment fragment;

    public DepositDialogContent2(DepositDialogFragment depositDialogFragment) {
        this.fragment = depositDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The view model state is collected through the composer on each composition, so the
            // content follows state changes (DepositDialogScreen).
            DepositDialogScreenKt.DepositDialogScreen(this.fragment, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
