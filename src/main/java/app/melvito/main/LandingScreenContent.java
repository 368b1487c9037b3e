package app.melvito.main;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import state.StateCollector;

import com.pritatec.cash.ui.landing.MelviToLandingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Landing screen body that collects view model state and renders it with the click callbacks built
 * below.
 */
public final class LandingScreenContent implements Function2 {
    public final MelviToLandingFragment fragment;

    public LandingScreenContent(final MelviToLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        if ((((Number)p2).intValue() & 0x3) != 0x2 || !((Composer)composer).getSkipping()) {
            // Reading collected state here means this body recomposes whenever the view model
            // state emits.
            final CombinedState value = (CombinedState)StateCollector.collectAsState(((MelviToMainViewModel)this.fragment.getViewModel().getValue()).getState(), composer).getValue();
            final Composer composerImpl = (Composer)composer;
            // Each callback is remembered in its own group. It is rebuilt only when the fragment
            // instance changes or nothing is stored yet, so recompositions reuse the same objects.
            composerImpl.startReplaceGroup(5004770);
            final boolean changed1 = composerImpl.changed(this.fragment);
            Object remembered1 = composerImpl.rememberedValue();
            if (changed1 || remembered1 == ComposerEmpty.EMPTY) {
                remembered1 = new LandingClickHandler(this.fragment, 1);
                composerImpl.updateRememberedValue(remembered1);
            }
            final Function1 function1 = (Function1)remembered1;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            final boolean changed2 = composerImpl.changed(this.fragment);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == ComposerEmpty.EMPTY) {
                remembered2 = new LandingClickHandler(this.fragment, 2);
                composerImpl.updateRememberedValue(remembered2);
            }
            final Function1 function2 = (Function1)remembered2;
            composerImpl.endReplaceGroup();
            final ClickHandlers clickHandlers = new ClickHandlers(function1, function2);
            composerImpl.startReplaceGroup(5004770);
            final boolean changed3 = composerImpl.changed(this.fragment);
            Object remembered3 = composerImpl.rememberedValue();
            if (changed3 || remembered3 == ComposerEmpty.EMPTY) {
                // Kind 0 is the close action, passed separately from the ClickHandlers pair.
                remembered3 = new LandingClickAction(this.fragment, 0);
                composerImpl.updateRememberedValue(remembered3);
            }
            final Function0 function3 = (Function0)remembered3;
            composerImpl.endReplaceGroup();
            MelviToLandingScreenKt.MelviToLandingScreen(value, clickHandlers, function3, composerImpl, 0);
            return Unit.INSTANCE;
        }
        ((Composer)composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
