/*
 * Draws the deposit confirmation screen for a fragment. It collects the view model's uiState as
 * Compose state, remembers three callbacks bound to the fragment, and passes them with the current
 * MelviToDepositConfirmationUiState to AppUiHelpers.ToolbarWithButton. The callbacks are
 * ConfirmActionCallback objects told apart only by their int kind. Each one lives in its own
 * replace group, which keeps the three remembered slots apart.
 */
package app.melvito.confirm;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

import com.pritatec.cash.ui.deposit.confirm.MelviToDepositConfirmationFragment;

import app.ui.common.AppUiHelpers;

import state.StateCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositConfirmationContent implements Function2 {

    public final MelviToDepositConfirmationFragment fragment;

    public DepositConfirmationContent(MelviToDepositConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips the whole body when the low two flag bits equal 2 and the composer is skipping.
        if ((((Number) o1).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        MelviToDepositConfirmationFragment fragment = this.fragment;
        final State uiState = StateCollector.collectAsState(((MelviToDepositConfirmationViewModel) fragment.viewModel.getValue()).uiState, composer);
        Composer composerImpl2 = (Composer) composer;
        composerImpl2.startReplaceGroup(5004770);
        boolean changed = composerImpl2.changed(fragment);
        Object cached = composerImpl2.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        // Each remembered callback is replaced only when the fragment instance changes or the slot
        // is still empty. Kinds 0, 1 and 2 become onBack, onClose and onConfirm in that order.
        // Remembered values are matched by position, so the order of these groups must stay fixed.
        if (changed || cached == empty) {
            cached = new ConfirmActionCallback(fragment, 0);
            composerImpl2.updateRememberedValue(cached);
        }
        Function0 onBack = (Function0) cached;
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(5004770);
        boolean changed2 = composerImpl2.changed(fragment);
        Object cached2 = composerImpl2.rememberedValue();
        if (changed2 || cached2 == empty) {
            cached2 = new ConfirmActionCallback(fragment, 1);
            composerImpl2.updateRememberedValue(cached2);
        }
        Function0 onClose = (Function0) cached2;
        composerImpl2.endReplaceGroup();
        // The state value is read here, after the first two callbacks, and the snapshot is passed
        // on as a plain value. Because it is read during composition, changes to uiState recompose
        // this body.
        MelviToDepositConfirmationUiState snapshot = (MelviToDepositConfirmationUiState) uiState.getValue();
        composerImpl2.startReplaceGroup(5004770);
        boolean changed3 = composerImpl2.changed(fragment);
        Object cached3 = composerImpl2.rememberedValue();
        if (changed3 || cached3 == empty) {
            cached3 = new ConfirmActionCallback(fragment, 2);
            composerImpl2.updateRememberedValue(cached3);
        }
        Function0 onConfirm = (Function0) cached3;
        composerImpl2.endReplaceGroup();
        // A new ConfirmClicks is created on every composition, wrapping the remembered onConfirm;
        // the other two callbacks are passed directly.
        AppUiHelpers.ToolbarWithButton(onBack, onClose, snapshot, new ConfirmClicks(onConfirm), composerImpl2, 0);
        return Unit.INSTANCE;
    }
}
