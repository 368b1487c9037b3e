package com.pritatec.estate.ui.invest;

import app.compose.Clicks;
import app.compose.DepositFormState;
import app.compose.DepositViewModel;

import androidx.compose.runtime.State;
import W.l_2;
import c2.d_2;
import ui.info.InfoModel;
import androidx.compose.runtime.Composer;

import app.ui.common.InvestScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body of the deposit screen. It reads the view-model state and passes a back action and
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
            State collectAsState = d_2.a(realEstateDepositFragment.getVm().stateHolder, composer);
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(5004770);
            // A new back action is built only when the check on the fragment reports a change or the
            // stored value is the composerEmpty marker. Otherwise the stored instance is reused,
            // so the callback keeps its identity across recompositions. The three blocks below
            // follow the same rule.
            boolean changed = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            Object composerEmpty = l_2.a;
            Object obj3 = rememberedValue;
            if (changed || rememberedValue == composerEmpty) {
                Function0<Unit> onBack = () -> {
                    realEstateDepositFragment.navigateBack();
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(onBack);
                obj3 = onBack;
            }
            Function0 function0 = (Function0) obj3;
            composerImpl.endReplaceGroup();
            DepositFormState depositFormState = (DepositFormState) collectAsState.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean changed2 = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue2 = composerImpl.rememberedValue();
            Object obj4 = rememberedValue2;
            if (changed2 || rememberedValue2 == composerEmpty) {
                // DepositActionHandler's amount edit, deposit click and info popup fill the first,
                // second and third Clicks arguments in that order.
                Function1<String, Unit> onAmountChanged = new DepositActionHandler(realEstateDepositFragment).getOnDepositAmountAsStringChanged();
                composerImpl.updateRememberedValue(onAmountChanged);
                obj4 = onAmountChanged;
            }
            Function1 function1 = (Function1) obj4;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed3 = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            Object obj5 = rememberedValue3;
            if (changed3 || rememberedValue3 == composerEmpty) {
                Function1<String, Unit> onDepositClicked = new DepositActionHandler(realEstateDepositFragment).getOnDepositClicked();
                composerImpl.updateRememberedValue(onDepositClicked);
                obj5 = onDepositClicked;
            }
            Function1 function12 = (Function1) obj5;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changed4 = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue4 = composerImpl.rememberedValue();
            Object obj6 = rememberedValue4;
            if (changed4 || rememberedValue4 == composerEmpty) {
                DepositActionHandler handler = new DepositActionHandler(realEstateDepositFragment);
                Function1<Object, Unit> onInfoClick = info -> {
                    handler.showInfo((InfoModel) info);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(onInfoClick);
                obj6 = onInfoClick;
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
