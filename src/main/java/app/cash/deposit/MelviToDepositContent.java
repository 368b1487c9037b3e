/*
 * Composable content for the deposit screen, tied to one fragment. On each full pass it collects
 * the deposit view model's state holder into Compose state and builds or reuses four callbacks
 * bound to the fragment. It then hands the current DepositFormState and those callbacks to
 * investScaffold. The back callback pops the fragment's navigation stack. The other three are
 * MelviToDepositCallback instances with kinds 1 to 3, grouped into a Clicks value.
 */
package app.cash.deposit;

import app.compose.Clicks;
import app.compose.DepositFormState;
import app.compose.DepositViewModel;
import app.ui.common.InvestScreensKt;
import state.StateCollector;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.navigation.fragment.NavHostFragment;
import runtime.ComposerEmpty;
import com.pritatec.cash.ui.deposit.MelviToDepositFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MelviToDepositContent implements Function2 {
    /**
     * Every remembered callback captures this instance, and a different instance makes all four
     * callbacks rebuild.
     */
    public final MelviToDepositFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) changedArg).intValue();
        // When the low two change bits equal 2 and the composer allows skipping, nothing is
        // emitted and skipToGroupEnd keeps the previous output. Any other flag value, or a
        // composer that is not skipping, runs the body.
        if ((changedFlags & 3) != 2 || !((Composer) composer).getSkipping()) {
            MelviToDepositFragment melviToDepositFragment = this.fragment;
            // This is called on every full pass so the composition layout stays the same. Reading
            // its value below makes this content recompose whenever the holder emits a new state.
            final State collectedState = StateCollector.collectAsState(((DepositViewModel) melviToDepositFragment.depositViewModel.getValue()).stateHolder, composer);
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged = composerImpl.changed(melviToDepositFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            // A callback is built only on the first pass or when the fragment instance has
            // changed. Otherwise the stored one is reused, so the scaffold receives the same
            // object across recompositions.
            if (fragmentChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = (Function0<Unit>) () -> {
                    NavHostFragment.findNavController(melviToDepositFragment).navigateUp();
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0<Unit> onBackClick = (Function0) rememberedValue;
            // Each startReplaceGroup must be closed by endReplaceGroup before the next group
            // opens, or the composer's slot positions stop lining up.
            composerImpl.endReplaceGroup();
            DepositFormState state = (DepositFormState) collectedState.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged2 = composerImpl.changed(melviToDepositFragment);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (fragmentChanged2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new MelviToDepositCallback(melviToDepositFragment, 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function1 onTextChanged = (Function1) rememberedValue2;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged3 = composerImpl.changed(melviToDepositFragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (fragmentChanged3 || rememberedValue3 == ComposerEmpty.EMPTY) {
                rememberedValue3 = new MelviToDepositCallback(melviToDepositFragment, 2);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function1 onNextClick = (Function1) rememberedValue3;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged4 = composerImpl.changed(melviToDepositFragment);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (fragmentChanged4 || rememberedValue4 == ComposerEmpty.EMPTY) {
                rememberedValue4 = new MelviToDepositCallback(melviToDepositFragment, 3);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            Function1 onInfoClick = (Function1) rememberedValue4;
            composerImpl.endReplaceGroup();
            // Argument order matters here: the first Clicks slot gets the kind 1 callback, the
            // second gets kind 2 and the third gets kind 3.
            InvestScreensKt.investScaffold(onBackClick, state, new Clicks(onTextChanged, onNextClick, onInfoClick), null, composerImpl, 0, 8);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public MelviToDepositContent(MelviToDepositFragment melviToDepositFragment) {
        this.fragment = melviToDepositFragment;
    }
}
