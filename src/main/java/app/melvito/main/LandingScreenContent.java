/*
 * Composable root content for the landing fragment. It collects the view model's state, remembers
 * three click callbacks bound to the fragment, and passes them with the state to
 * MelviToLandingScreen. Each callback sits in its own replace group and is rebuilt only when the
 * composer reports the fragment changed or the slot is still empty, so recompositions reuse the
 * same objects. When the changed flags show nothing changed and the composer is skipping, the
 * whole body is skipped.
 */
package app.melvito.main;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import state.StateCollector;

import com.pritatec.cash.ui.landing.MelviToLandingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LandingScreenContent implements Function2 {
    public final MelviToLandingFragment fragment;

    public LandingScreenContent(final MelviToLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        // Example: flags 2 with skipping on leads to skipToGroupEnd, while flags 0, or any flags
        // with skipping off, renders the screen.
        if ((((Number)p2).intValue() & 0x3) != 0x2 || !((Composer)composer).getSkipping()) {
            // Reads the view model's state through StateCollector with this composer and takes its
            // current value as a CombinedState.
            final CombinedState combinedState = (CombinedState)StateCollector.collectAsState(((MelviToMainViewModel)this.fragment.getViewModel().getValue()).getState(), composer).getValue();
            final Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(5004770);
            final boolean changedForStartInvest = composerImpl.changed(this.fragment);
            Object rememberedStartInvest = composerImpl.rememberedValue();
            // ComposerEmpty.EMPTY marks a slot with nothing remembered yet, so the first
            // composition always creates the handler.
            if (changedForStartInvest || rememberedStartInvest == ComposerEmpty.EMPTY) {
                // Creates a LandingClickHandler with kind 1, which is stored as
                // onStartInvestClick; kind 2 below becomes onAddFundsClick.
                rememberedStartInvest = new LandingClickHandler(this.fragment, 1);
                composerImpl.updateRememberedValue(rememberedStartInvest);
            }
            final Function1 onStartInvestClick = (Function1)rememberedStartInvest;
            composerImpl.endReplaceGroup();
            // The three groups must keep the same order between compositions, because each
            // rememberedValue reads the slot at its position.
            composerImpl.startReplaceGroup(5004770);
            final boolean changedForAddFunds = composerImpl.changed(this.fragment);
            Object rememberedAddFunds = composerImpl.rememberedValue();
            if (changedForAddFunds || rememberedAddFunds == ComposerEmpty.EMPTY) {
                rememberedAddFunds = new LandingClickHandler(this.fragment, 2);
                composerImpl.updateRememberedValue(rememberedAddFunds);
            }
            final Function1 onAddFundsClick = (Function1)rememberedAddFunds;
            composerImpl.endReplaceGroup();
            // A new ClickHandlers is built on every recomposition, but it wraps the remembered
            // function objects.
            final ClickHandlers clickHandlers = new ClickHandlers(onStartInvestClick, onAddFundsClick);
            composerImpl.startReplaceGroup(5004770);
            final boolean changedForClose = composerImpl.changed(this.fragment);
            Object rememberedClose = composerImpl.rememberedValue();
            if (changedForClose || rememberedClose == ComposerEmpty.EMPTY) {
                // LandingClickAction kind 0 calls the fragment's onCloseClicked.
                rememberedClose = new LandingClickAction(this.fragment, 0);
                composerImpl.updateRememberedValue(rememberedClose);
            }
            final Function0 onClose = (Function0)rememberedClose;
            composerImpl.endReplaceGroup();
            MelviToLandingScreenKt.MelviToLandingScreen(combinedState, clickHandlers, onClose, composerImpl, 0);
            return Unit.INSTANCE;
        }
        ((Composer)composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
