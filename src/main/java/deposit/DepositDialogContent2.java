package deposit;

import app.compose.ComposeContentLambda;
import app.state.StateHolder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment;

import app.ui.common.NumberUtils;
import app.ui.common.UiHelpersKt;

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
            DepositDialogFragment depositDialogFragment = this.fragment;
            // The view model state is collected through the composer on each composition, so the
            // content follows state changes.
            MutableState state = c2.d_2.a(((DepositVerificationViewModel) depositDialogFragment.viewModelDelegate.getValue()).state, composer);
            StateHolder stateHolder = UiHelpersKt.rememberDefaultState(composer);
            // The remembered state holder, the fragment and the collected state are all captured
            // by the content lambda.
            NumberUtils.renderContent(false, e0.q_2.e(1747698254, composer, new ComposeContentLambda(stateHolder, depositDialogFragment, state, 21)), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
