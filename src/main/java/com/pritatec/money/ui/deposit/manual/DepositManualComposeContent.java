/*
 * Compose content function for the manual deposit screen. It reads the fragment's view model state
 * and passes it to NumberUtils.DepositManualScreen, together with a remembered action and the view
 * model's loadSubject and refreshSubject. The fragment and ComposeView are supplied once at
 * construction and read again on every recomposition.
 */
package com.pritatec.money.ui.deposit.manual;

import I0.t1_2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.ComposeView;

import app.ui.common.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositManualComposeContent implements Function2 {

    public final ComposeView composeView;

    public final DepositManualFragment fragment;

    public DepositManualComposeContent(ComposeView composeView, DepositManualFragment fragment) {
        this.composeView = composeView;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole body when the low two bits of the flags equal 2 and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        this.composeView.setViewCompositionStrategy(t1_2.a);
        DepositManualFragment depositManualFragment = this.fragment;
        State uiState = c2.d_2.a(((DepositManualViewModel) depositManualFragment.viewModel.getValue()).stateFlow, composer);
        Composer composerImpl2 = (Composer) composer;
        composerImpl2.startReplaceGroup(5004770);
        // The action is rebuilt only when the fragment instance has changed or the remembered
        // value is still W.l_2.a, so recompositions otherwise reuse the same object.
        boolean changed = composerImpl2.changedInstance(depositManualFragment);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (changed || rememberedValue == W.l_2.a) {
            rememberedValue = new DepositManualViewModelFactory(depositManualFragment, 1);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        composerImpl2.endReplaceGroup();
        // DepositManualScreen receives the current state value cast to DepositManualState, so
        // every value in stateFlow must be of that type or the cast throws ClassCastException.
        NumberUtils.DepositManualScreen((Function0) rememberedValue, (DepositManualState) uiState.getValue(), ((DepositManualViewModel) depositManualFragment.viewModel.getValue()).loadSubject, ((DepositManualViewModel) depositManualFragment.viewModel.getValue()).refreshSubject, composerImpl2, 6);
        return Unit.INSTANCE;
    }
}
