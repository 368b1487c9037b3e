package com.pritatec.estate.ui.invest;

import app.compose.Clicks;
import app.compose.DepositFormState;
import app.compose.DepositViewModel;

import androidx.compose.runtime.State;
import W.l_2;
import androidx.compose.runtime.Composer;

import app.ui.common.InvestScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body of the deposit screen. It reads the view-model state and passes one launcher and
 * three action handlers, all bound to the fragment, to investScaffold.
 */
public final class RealEstateDepositContent implements Function2 {
    public final RealEstateDepositFragment fragment;

    public RealEstateDepositContent(RealEstateDepositFragment realEstateDepositFragment) {
        this.fragment = realEstateDepositFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Composes the screen unless the composer may skip this group
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            RealEstateDepositFragment realEstateDepositFragment = this.fragment;
            State collectAsState = c2.d_2.a(((DepositViewModel) realEstateDepositFragment.viewModel.getValue()).stateHolder, composer);
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(5004770);
            // A new launcher is built only when the check on the fragment reports a change or the
            // stored value is the composerEmpty marker. Otherwise the stored instance is reused,
            // so the callback keeps its identity across recompositions. The three blocks below
            // follow the same rule.
            boolean changed = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            Object composerEmpty = l_2.a;
            Object obj3 = rememberedValue;
            if (changed || rememberedValue == composerEmpty) {
                ProductInvestLauncher productInvestLauncher = new ProductInvestLauncher(realEstateDepositFragment, 1);
                composerImpl.updateRememberedValue(productInvestLauncher);
                obj3 = productInvestLauncher;
            }
            Function0 function0 = (Function0) obj3;
            composerImpl.endReplaceGroup();
            DepositFormState depositFormState = (DepositFormState) collectAsState.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean changed2 = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue2 = composerImpl.rememberedValue();
            Object obj4 = rememberedValue2;
            if (changed2 || rememberedValue2 == composerEmpty) {
                // The index selects which action DepositActionHandler runs. Handlers 0, 1 and 2
                // fill the first, second and third Clicks arguments in that order, so reordering
                // the indices swaps the callbacks.
                DepositActionHandler depositActionHandler = new DepositActionHandler(realEstateDepositFragment, 0);
                composerImpl.updateRememberedValue(depositActionHandler);
                obj4 = depositActionHandler;
            }
            Function1 function1 = (Function1) obj4;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed3 = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            Object obj5 = rememberedValue3;
            if (changed3 || rememberedValue3 == composerEmpty) {
                DepositActionHandler depositActionHandler2 = new DepositActionHandler(realEstateDepositFragment, 1);
                composerImpl.updateRememberedValue(depositActionHandler2);
                obj5 = depositActionHandler2;
            }
            Function1 function12 = (Function1) obj5;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed4 = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue4 = composerImpl.rememberedValue();
            Object obj6 = rememberedValue4;
            if (changed4 || rememberedValue4 == composerEmpty) {
                DepositActionHandler depositActionHandler3 = new DepositActionHandler(realEstateDepositFragment, 2);
                composerImpl.updateRememberedValue(depositActionHandler3);
                obj6 = depositActionHandler3;
            }
            Function1 function13 = (Function1) obj6;
            composerImpl.endReplaceGroup();
            InvestScreensKt.investScaffold(function0, depositFormState, new Clicks(function1, function12, function13), null, composerImpl, 0, 8);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
