/*
 * Compose content for a LoansNeverInvestedFragment. It collects the fragment view model's state as
 * a BondDetailRow. It then builds five callbacks bound to the fragment and hands them, with that
 * state, to InvestmentScreenContent.PortfolioCreationScreen. Each callback is cached in the
 * composition and rebuilt only when the fragment instance changes, so the screen receives stable
 * references across recompositions.
 */
package app.overview;

import app.dispatch2.LambdaInvoker;

import app.ui.DispatchFunction;

import app.ui2.InvestmentScreenContent;

import state.StateCollector;

import com.pritatec.loans.ui.never.LoansNeverInvestedFragment;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NeverInvestedContentLambda implements Function2 {
    public final LoansNeverInvestedFragment fragment;

    public NeverInvestedContentLambda(LoansNeverInvestedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low two bits of the changed mask equal 2 when the caller reports no parameter
        // change. For example, 6 & 3 gives 2. If the composer is also skipping, the whole group is
        // skipped and the previous output stays on screen.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Reading through collectAsState subscribes this composition to the view model's state, so
        // each new emission triggers a recomposition with the latest value.
        BondDetailRow value = (BondDetailRow) StateCollector.collectAsState(this.fragment.getViewModel().state, composer).getValue();
        Composer groupComposer = (Composer) composer;
        // Each replaceable group wraps exactly one remembered slot, and all five use the same key.
        // The composer matches remembered values by call order, so the groups must keep this order
        // and count.
        groupComposer.startReplaceableGroup(5004770);
        boolean changed = groupComposer.changed(this.fragment);
        Object rememberedValue = groupComposer.rememberedValue();
        Object empty = ComposerEmpty.Empty;
        // A callback is created on first composition, when the slot holds the Empty marker, or
        // when changed reports a different fragment. Otherwise the cached instance is reused.
        if (changed || rememberedValue == empty) {
            // The integer constructor arguments (4, 5, 6 for LoansNeverInvestedHandler, 4 for
            // LambdaInvoker, 2 for DispatchFunction) separate instances of the same classes. Each
            // must stay paired with its parameter position in the screen call.
            rememberedValue = new LambdaInvoker(this.fragment, 4);
            groupComposer.updateRememberedValue(rememberedValue);
        }
        Function0 invokerAction = (Function0) rememberedValue;
        groupComposer.endReplaceableGroup(false);
        groupComposer.startReplaceableGroup(5004770);
        boolean changed2 = groupComposer.changed(this.fragment);
        Object rememberedValue2 = groupComposer.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new LoansNeverInvestedHandler(this.fragment, 4);
            groupComposer.updateRememberedValue(rememberedValue2);
        }
        Function1 firstHandler = (Function1) rememberedValue2;
        groupComposer.endReplaceableGroup(false);
        groupComposer.startReplaceableGroup(5004770);
        boolean changed3 = groupComposer.changed(this.fragment);
        Object rememberedValue3 = groupComposer.rememberedValue();
        if (changed3 || rememberedValue3 == empty) {
            rememberedValue3 = new LoansNeverInvestedHandler(this.fragment, 5);
            groupComposer.updateRememberedValue(rememberedValue3);
        }
        Function1 secondHandler = (Function1) rememberedValue3;
        groupComposer.endReplaceableGroup(false);
        groupComposer.startReplaceableGroup(5004770);
        boolean changed4 = groupComposer.changed(this.fragment);
        Object rememberedValue4 = groupComposer.rememberedValue();
        if (changed4 || rememberedValue4 == empty) {
            rememberedValue4 = new DispatchFunction(this.fragment, 2);
            groupComposer.updateRememberedValue(rememberedValue4);
        }
        Function2 dispatchAction = (Function2) rememberedValue4;
        groupComposer.endReplaceableGroup(false);
        groupComposer.startReplaceableGroup(5004770);
        boolean changed5 = groupComposer.changed(this.fragment);
        Object rememberedValue5 = groupComposer.rememberedValue();
        if (changed5 || rememberedValue5 == empty) {
            rememberedValue5 = new LoansNeverInvestedHandler(this.fragment, 6);
            groupComposer.updateRememberedValue(rememberedValue5);
        }
        groupComposer.endReplaceableGroup(false);
        // The changed mask passed here is 0, so no parameter is marked as unchanged to the callee.
        InvestmentScreenContent.PortfolioCreationScreen(value, invokerAction, firstHandler, secondHandler, dispatchAction, (Function1) rememberedValue5, groupComposer, 0);
        return Unit.INSTANCE;
    }
}
