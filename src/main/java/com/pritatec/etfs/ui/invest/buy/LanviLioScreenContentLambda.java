/*
 * Runs once per composition or recomposition, with the Composer and a changed-flags int as its two
 * arguments. The fragment passed at construction is the key for every remembered callback and the
 * source of the view model whose state holder is collected. The four remembered slots must be
 * created in the same order each time, because Compose matches remembered values to calls by
 * position within their groups.
 */
package com.pritatec.etfs.ui.invest.buy;

import app.compose.DepositViewModel;
import app.compose.Clicks;
import app.compose.DepositFormState;

import lambdas.FragmentContentLambda;

import androidx.compose.runtime.State;
import W.l_2;
import androidx.compose.runtime.Composer;

import c2.d_2;

import e0.q_2;

import app.ui.common.InvestScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of the buy fragment. It reads the deposit view model's state and passes it,
 * together with four fragment-bound callbacks, into the invest scaffold. It is the compiled form of the
 * LanviLioScreenContent composable (LanviLioScreenContent.kt, which is built), renamed so the two don't clash.
 */
public final class LanviLioScreenContentLambda implements Function2 {
    /**
     * The only state the lambda keeps. The remembered callbacks capture it, and the changed checks
     * compare against it.
     */
    public final LanviLioFragment fragment;

    public LanviLioScreenContentLambda(LanviLioFragment lanviLioFragment) {
        this.fragment = lanviLioFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the flags decide skipping. For example, 2 or 6 gives 2, and the body
        // is skipped when the composer is skipping. A value of 3 gives 3, so the body always runs.
        if ((intValue & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        LanviLioFragment lanviLioFragment = this.fragment;
        // Subscribes to the view model's state holder. A new value triggers recomposition, and the
        // current value is read after the first callback is set up.
        State collectAsState = d_2.a(((DepositViewModel) lanviLioFragment.viewModel.getValue()).stateHolder, composer);
        Composer composerImpl2 = (Composer) composer;
        // Each callback is remembered until the fragment instance changes.
        composerImpl2.startReplaceGroup(5004770);
        boolean changed = composerImpl2.changed((Object) lanviLioFragment);
        Object rememberedValue = composerImpl2.rememberedValue();
        Object emptyMarker = l_2.a;
        Object obj3 = rememberedValue;
        // A handler is rebuilt when the fragment differs from the last composition, or when the
        // slot still holds the marker value compared against here.
        if (changed || rememberedValue == emptyMarker) {
            LanviLioActionHandler lanviLioActionHandler = new LanviLioActionHandler(lanviLioFragment, 1);
            composerImpl2.updateRememberedValue(lanviLioActionHandler);
            obj3 = lanviLioActionHandler;
        }
        Function0 function0 = (Function0) obj3;
        composerImpl2.endReplaceGroup();
        DepositFormState depositFormState = (DepositFormState) collectAsState.getValue();
        composerImpl2.startReplaceGroup(5004770);
        boolean changed2 = composerImpl2.changed((Object) lanviLioFragment);
        Object rememberedValue2 = composerImpl2.rememberedValue();
        Object obj4 = rememberedValue2;
        if (changed2 || rememberedValue2 == emptyMarker) {
            // The three event handlers differ only by the integer they get, 0, 1 and 2, and are
            // handed to Clicks in that order.
            LanviLioEventHandler lanviLioEventHandler = new LanviLioEventHandler(lanviLioFragment, 0);
            composerImpl2.updateRememberedValue(lanviLioEventHandler);
            obj4 = lanviLioEventHandler;
        }
        Function1 function1 = (Function1) obj4;
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(5004770);
        boolean changed3 = composerImpl2.changed((Object) lanviLioFragment);
        Object rememberedValue3 = composerImpl2.rememberedValue();
        Object obj5 = rememberedValue3;
        if (changed3 || rememberedValue3 == emptyMarker) {
            LanviLioEventHandler lanviLioEventHandler2 = new LanviLioEventHandler(lanviLioFragment, 1);
            composerImpl2.updateRememberedValue(lanviLioEventHandler2);
            obj5 = lanviLioEventHandler2;
        }
        Function1 function12 = (Function1) obj5;
        composerImpl2.endReplaceGroup();
        composerImpl2.startReplaceGroup(5004770);
        boolean changed4 = composerImpl2.changed((Object) lanviLioFragment);
        Object rememberedValue4 = composerImpl2.rememberedValue();
        Object obj6 = rememberedValue4;
        if (changed4 || rememberedValue4 == emptyMarker) {
            LanviLioEventHandler lanviLioEventHandler3 = new LanviLioEventHandler(lanviLioFragment, 2);
            composerImpl2.updateRememberedValue(lanviLioEventHandler3);
            obj6 = lanviLioEventHandler3;
        }
        composerImpl2.endReplaceGroup();
        // Passes the remembered action handler, the current form state, the grouped clicks and an
        // inner content lambda keyed -1354416380 to the scaffold, along with the composer and two
        // int arguments.
        InvestScreensKt.investScaffold(function0, depositFormState, new Clicks(function1, function12, (Function1) obj6), q_2.e(-1354416380, composerImpl2, new FragmentContentLambda(lanviLioFragment, 10)), composerImpl2, 3072, 0);
        return Unit.INSTANCE;
    }
}
