package com.pritatec.bonds.ui.invest;

import app.compose.Clicks;
import deposit.Deposit;
import deposit.DepositState;

import W.g0_2;
import W.g1_2;
import W.l_2;
import W.m_2;
import W.q_2;

import screens.ValidationWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content for BondBuyFragment. It renders ValidationWatcher from the Deposit and BondBuy states,
 * with callbacks bound to the fragment.
 */
public final class BondBuyScreenContent implements Function2 {

    public final BondBuyFragment fragment;

    public BondBuyScreenContent(BondBuyFragment bondBuyFragment) {
        this.fragment = bondBuyFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        q_2 skippingComposer;
        // Skip this group when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (q_2) composer).C()) {
            skippingComposer.S();
        } else {
            BondBuyFragment bondBuyFragment = this.fragment;
            // inputViewModel must hold a Deposit and viewModel a BondBuy; otherwise the casts
            // fail.
            g1_2 collectState = c2.d_2.a(((Deposit) bondBuyFragment.inputViewModel.getValue())._state, composer);
            g1_2 collectState2 = c2.d_2.a(((BondBuy) bondBuyFragment.viewModel.getValue())._state, composer);
            DepositState depositState = (DepositState) collectState.getValue();
            BondBuyState bondBuyState = (BondBuyState) collectState2.getValue();
            q_2 composerImpl = (q_2) composer;
            composerImpl.Y(5004770);
            boolean changedInstance = composerImpl.i(bondBuyFragment);
            Object rememberedValue = composerImpl.M();
            g0_2 emptyMarker = l_2.a;
            // A new callback is made only when i(bondBuyFragment) is true or M() returned the
            // l_2.a marker. Otherwise the object from M() is reused.
            if (changedInstance || rememberedValue == emptyMarker) {
                // The second argument selects the callback. Indexes 0, 1 and 2 are passed to
                // Clicks in that order.
                rememberedValue = new BondBuyFragmentCallback(bondBuyFragment, 0);
                composerImpl.j0(rememberedValue);
            }
            Function1 onTextChanged = (Function1) rememberedValue;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean changedInstance2 = composerImpl.i(bondBuyFragment);
            Object rememberedValue2 = composerImpl.M();
            if (changedInstance2 || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new BondBuyFragmentCallback(bondBuyFragment, 1);
                composerImpl.j0(rememberedValue2);
            }
            Function1 onNextClick = (Function1) rememberedValue2;
            composerImpl.q(false);
            composerImpl.Y(5004770);
            boolean changedInstance3 = composerImpl.i(bondBuyFragment);
            Object rememberedValue3 = composerImpl.M();
            if (changedInstance3 || rememberedValue3 == emptyMarker) {
                rememberedValue3 = new BondBuyFragmentCallback(bondBuyFragment, 2);
                composerImpl.j0(rememberedValue3);
            }
            Function1 onInfoClick = (Function1) rememberedValue3;
            composerImpl.q(false);
            Clicks clicks = new Clicks(onTextChanged, onNextClick, onInfoClick);
            composerImpl.Y(5004770);
            boolean changedInstance4 = composerImpl.i(bondBuyFragment);
            Object rememberedValue4 = composerImpl.M();
            if (changedInstance4 || rememberedValue4 == emptyMarker) {
                // This is BondBuyFragmentAction, not BondBuyFragmentCallback, so its 2 is
                // unrelated to callback index 2 above.
                rememberedValue4 = new BondBuyFragmentAction(bondBuyFragment, 2);
                composerImpl.j0(rememberedValue4);
            }
            Function0 onAction = (Function0) rememberedValue4;
            composerImpl.q(false);
            ValidationWatcher.Render(onAction, depositState, clicks, bondBuyState, composerImpl, 4096);
        }
        return Unit.INSTANCE;
    }
}
