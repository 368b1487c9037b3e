/*
 * Renders a confirmation screen as a two-argument function taking a Composer and an int flag word.
 * It reads the UI state held by the fragment's deposit view model, builds or reuses three click
 * handlers bound to the fragment, and passes the state and handlers to InvestComposablesKt.TopBar.
 * Each handler is cached in its own replace group, so recompositions reuse the same object until
 * the fragment instance changes.
 */
package com.pritatec.estate.ui.invest.confirm;

import W.l_2;
import androidx.compose.runtime.Composer;

import app.keyevent.InvestComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmationContent implements Function2 {
    /**
     * Source of the deposit view model and target of every handler built in invoke; a different
     * instance forces all three handlers to be rebuilt.
     */
    public final RealEstateDepositConfirmationFragment fragment;

    public ConfirmationContent(RealEstateDepositConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The whole body is skipped only when the low two bits of the flag word equal 2 and the
        // composer is skipping: 2 or 6 qualify, 3 does not.
        if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        RealEstateDepositConfirmationFragment realEstateDepositConfirmationFragment = fragment;
        RealEstateDepositConfirmationUiState realEstateDepositConfirmationUiState = (RealEstateDepositConfirmationUiState) c2.d_2.a(realEstateDepositConfirmationFragment.getDepositViewModel().getUiState(), composer).getValue();
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(5004770);
        boolean changed = composerImpl.changedInstance(realEstateDepositConfirmationFragment);
        Object remembered = composerImpl.rememberedValue();
        Object emptyMarker = l_2.a;
        // A fresh handler is stored only when the fragment instance differs from the last
        // composition or the slot holds l_2.a; otherwise the earlier one is reused.
        if (changed || remembered == emptyMarker) {
            remembered = new ConfirmButtonHandler(realEstateDepositConfirmationFragment, 0);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 onBackClick = (Function0) remembered;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        boolean changed2 = composerImpl.changedInstance(realEstateDepositConfirmationFragment);
        Object remembered2 = composerImpl.rememberedValue();
        if (changed2 || remembered2 == emptyMarker) {
            remembered2 = new ConfirmButtonHandler(realEstateDepositConfirmationFragment, 1);
            composerImpl.updateRememberedValue(remembered2);
        }
        Function0 onCloseClick = (Function0) remembered2;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        boolean changed3 = composerImpl.changedInstance(realEstateDepositConfirmationFragment);
        Object remembered3 = composerImpl.rememberedValue();
        if (changed3 || remembered3 == emptyMarker) {
            remembered3 = new ConfirmButtonHandler(realEstateDepositConfirmationFragment, 2);
            composerImpl.updateRememberedValue(remembered3);
        }
        Function0 onConfirmClick = (Function0) remembered3;
        composerImpl.endReplaceGroup();
        // Only the third handler is wrapped in ConfirmClicks; the first two go to TopBar as they
        // are.
        InvestComposablesKt.TopBar(onBackClick, onCloseClick, realEstateDepositConfirmationUiState, new ConfirmClicks(onConfirmClick), composerImpl, 0);
        return Unit.INSTANCE;
    }
}
