/*
 * Renders the bond buy screen from two view-model states inside a Compose composition. Each pass
 * that is not skipped collects the _state of the fragment's Deposit input view model and of its
 * BondBuy view model through c2.d_2.a, reads their current values and remembers four callbacks
 * built around the fragment. Three callbacks go into a Clicks object, the fourth is passed on its
 * own, and all of them go to ValidationWatcher.Render with both state values. The fragment field
 * is the only state, and every callback shares it.
 */
package com.pritatec.bonds.ui.invest;

import app.compose.Clicks;
import deposit.Deposit;
import deposit.DepositState;

import androidx.compose.runtime.State;
import W.l_2;
import androidx.compose.runtime.Composer;

import screens.ValidationWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BondBuyScreenContent implements Function2 {

    public final BondBuyFragment fragment;

    public BondBuyScreenContent(BondBuyFragment bondBuyFragment) {
        this.fragment = bondBuyFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skippingComposer;
        // Skip this group when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            BondBuyFragment bondBuyFragment = this.fragment;
            // Both collects run before any replace group on every pass that is not skipped, so the
            // composer sees the same call order each time.
            State collectState = c2.d_2.a(((Deposit) bondBuyFragment.getInputViewModel())._state, composer);
            State collectState2 = c2.d_2.a(((BondBuy) bondBuyFragment.getViewModel())._state, composer);
            DepositState depositState = (DepositState) collectState.getValue();
            BondBuyState bondBuyState = (BondBuyState) collectState2.getValue();
            Composer composerImpl = (Composer) composer;
            // Each start/end pair wraps one remembered value, and the pairs must stay in this
            // order because remembered slots are matched by position across recompositions.
            composerImpl.startReplaceGroup(5004770);
            boolean changedInstance = composerImpl.changedInstance(bondBuyFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            Object emptyMarker = l_2.a;
            // A new callback is built only when the fragment instance changed or the slot holds
            // l_2.a; otherwise the one from the previous pass is reused.
            if (changedInstance || rememberedValue == emptyMarker) {
                // The second constructor argument is what sets the three callbacks apart: 0 here,
                // then 1 and 2 below.
                rememberedValue = new BondBuyFragmentCallback(bondBuyFragment, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 onTextChanged = (Function1) rememberedValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changedInstance2 = composerImpl.changedInstance(bondBuyFragment);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changedInstance2 || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new BondBuyFragmentCallback(bondBuyFragment, 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function1 onNextClick = (Function1) rememberedValue2;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changedInstance3 = composerImpl.changedInstance(bondBuyFragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changedInstance3 || rememberedValue3 == emptyMarker) {
                rememberedValue3 = new BondBuyFragmentCallback(bondBuyFragment, 2);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function1 onInfoClick = (Function1) rememberedValue3;
            composerImpl.endReplaceGroup();
            // Clicks receives the three callbacks in this order, and a reorder here would mismatch
            // them with its parameters.
            Clicks clicks = new Clicks(onTextChanged, onNextClick, onInfoClick);
            composerImpl.startReplaceGroup(5004770);
            boolean changedInstance4 = composerImpl.changedInstance(bondBuyFragment);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changedInstance4 || rememberedValue4 == emptyMarker) {
                // This is a different class from the three callbacks above, and it is cast to
                // Function0, so it takes no argument.
                rememberedValue4 = new BondBuyFragmentAction(bondBuyFragment, 2);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function0 onAction = (Function0) rememberedValue4;
            composerImpl.endReplaceGroup();
            // The deposit and bond buy state values read at the top of this pass are passed here
            // as plain values.
            ValidationWatcher.Render(onAction, depositState, clicks, bondBuyState, composerImpl, 4096);
        }
        // Both branches return Unit.INSTANCE because Function2.invoke must return an Object.
        return Unit.INSTANCE;
    }
}
