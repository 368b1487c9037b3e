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
            State formStateHolder = d_2.a(realEstateDepositFragment.getVm().stateHolder, composer);
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(5004770);
            // A new back action is built only when the check on the fragment reports a change or the
            // stored value is the composerEmpty marker. Otherwise the stored instance is reused,
            // so the callback keeps its identity across recompositions. The three blocks below
            // follow the same rule.
            boolean changed = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            Object composerEmpty = l_2.a;
            Object backCallback = rememberedValue;
            if (changed || rememberedValue == composerEmpty) {
                Function0<Unit> onBack = () -> {
                    realEstateDepositFragment.navigateBack();
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(onBack);
                backCallback = onBack;
            }
            Function0 backClick = (Function0) backCallback;
            composerImpl.endReplaceGroup();
            DepositFormState depositFormState = (DepositFormState) formStateHolder.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean changedForAmount = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedAmount = composerImpl.rememberedValue();
            Object amountCallback = rememberedAmount;
            if (changedForAmount || rememberedAmount == composerEmpty) {
                // DepositActionHandler's amount edit, deposit click and info popup fill the first,
                // second and third Clicks arguments in that order.
                Function1<String, Unit> onAmountChanged = new DepositActionHandler(realEstateDepositFragment).getOnDepositAmountAsStringChanged();
                composerImpl.updateRememberedValue(onAmountChanged);
                amountCallback = onAmountChanged;
            }
            Function1 amountChange = (Function1) amountCallback;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changedForDeposit = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedDeposit = composerImpl.rememberedValue();
            Object depositCallback = rememberedDeposit;
            if (changedForDeposit || rememberedDeposit == composerEmpty) {
                Function1<String, Unit> onDepositClicked = new DepositActionHandler(realEstateDepositFragment).getOnDepositClicked();
                composerImpl.updateRememberedValue(onDepositClicked);
                depositCallback = onDepositClicked;
            }
            Function1 depositClick = (Function1) depositCallback;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changedForInfo = composerImpl.changedInstance(realEstateDepositFragment);
            Object rememberedInfo = composerImpl.rememberedValue();
            Object infoCallback = rememberedInfo;
            if (changedForInfo || rememberedInfo == composerEmpty) {
                DepositActionHandler handler = new DepositActionHandler(realEstateDepositFragment);
                Function1<Object, Unit> onInfoClick = info -> {
                    handler.showInfo((InfoModel) info);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(onInfoClick);
                infoCallback = onInfoClick;
            }
            Function1 infoClick = (Function1) infoCallback;
            composerImpl.endReplaceGroup();
            InvestScreensKt.investScaffold(backClick, depositFormState, new Clicks(amountChange, depositClick, infoClick), null, composerImpl, 0, 8);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
