/*
 * Renders the bond buy confirmation screen as a Compose content lambda for its fragment. On each
 * call it collects the view model's state, then builds or reuses four click handlers bound to the
 * fragment and passes them with the current state to the confirm top bar composable. The back,
 * close and confirm handlers are ConfirmActionHandler instances with selectors 0, 1 and 2, which
 * pop the back stack once, pop it twice, or run the confirm step.
 */
package com.pritatec.bonds.ui.invest.confirm;

import state.StateCollector;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import app.common.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BondBuyConfirmationContent implements Function2 {
    /**
     * Source of the view model state and the target of every handler created below.
     */
    public final BondBuyConfirmationFragment fragment;

    public BondBuyConfirmationContent(BondBuyConfirmationFragment bondBuyConfirmationFragment) {
        this.fragment = bondBuyConfirmationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits of the changed flags equal to 2 mean no parameter changed, e.g. flags 2
        // gives 2 & 3 = 2; only then, and only if the composer is skipping, is the whole body
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        BondBuyConfirmationFragment bondBuyConfirmationFragment = this.fragment;
        // Collected on every recomposition so the top bar receives the latest state value.
        State uiState = StateCollector.collectAsState(((BondBuyConfirmationViewModel) bondBuyConfirmationFragment.viewModel.getValue()).getState(), composer);
        Composer composerImpl2 = (Composer) composer;
        composerImpl2.startReplaceGroup(5004770);
        // A handler is rebuilt only when the fragment instance differs from the one last seen or
        // nothing is remembered yet (the EMPTY marker); otherwise the cached one is reused,
        // keeping the lambdas stable across recompositions.
        boolean backChanged = composerImpl2.changedInstance(bondBuyConfirmationFragment);
        Object backRemembered = composerImpl2.rememberedValue();
        Object emptyMarker = ComposerEmpty.EMPTY;
        Object backHandler;
        if (backChanged || backRemembered == emptyMarker) {
            backHandler = new ConfirmActionHandler(bondBuyConfirmationFragment, 0);
            composerImpl2.updateRememberedValue(backHandler);
        } else {
            backHandler = backRemembered;
        }
        Function0 onBack = (Function0) backHandler;
        composerImpl2.endReplaceGroup();
        // The four groups must stay in this order: the composer matches remembered values by
        // position, so reordering them would hand one slot's cached handler to another.
        composerImpl2.startReplaceGroup(5004770);
        boolean closeChanged = composerImpl2.changedInstance(bondBuyConfirmationFragment);
        Object closeRemembered = composerImpl2.rememberedValue();
        Object closeHandler;
        if (closeChanged || closeRemembered == emptyMarker) {
            closeHandler = new ConfirmActionHandler(bondBuyConfirmationFragment, 1);
            composerImpl2.updateRememberedValue(closeHandler);
        } else {
            closeHandler = closeRemembered;
        }
        Function0 onClose = (Function0) closeHandler;
        composerImpl2.endReplaceGroup();
        BondSampleData bondSampleData = (BondSampleData) uiState.getValue();
        composerImpl2.startReplaceGroup(5004770);
        boolean confirmChanged = composerImpl2.changedInstance(bondBuyConfirmationFragment);
        Object confirmRemembered = composerImpl2.rememberedValue();
        Object confirmHandler;
        if (confirmChanged || confirmRemembered == emptyMarker) {
            confirmHandler = new ConfirmActionHandler(bondBuyConfirmationFragment, 2);
            composerImpl2.updateRememberedValue(confirmHandler);
        } else {
            confirmHandler = confirmRemembered;
        }
        Function0 onConfirmClicked = (Function0) confirmHandler;
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(5004770);
        boolean inputChanged = composerImpl2.changedInstance(bondBuyConfirmationFragment);
        Object inputRemembered = composerImpl2.rememberedValue();
        Object infoHandler;
        if (inputChanged || inputRemembered == emptyMarker) {
            infoHandler = new ConfirmationActionHandler(bondBuyConfirmationFragment, 1);
            composerImpl2.updateRememberedValue(infoHandler);
        } else {
            infoHandler = inputRemembered;
        }
        Function1 onInfoClick = (Function1) infoHandler;
        composerImpl2.endReplaceGroup();
        // The confirm and info callbacks travel together in one BondConfirmationClicks, while back
        // and close are passed on their own.
        AppUtilsKt.confirmTopBar(onBack, onClose, bondSampleData, new BondConfirmationClicks(onConfirmClicked, onInfoClick), composerImpl2, 0);
        return Unit.INSTANCE;
    }
}
