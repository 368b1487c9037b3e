/*
 * Renders the bonds main content as a composable lambda. It reads the fragment's view model and
 * collects its ui state, then remembers a back callback keyed on the fragment and passes both to
 * ResultScreen.
 */
package app.bonds2;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

import app.etfs.navigation.EtfsMainScreenKt;

import state.StateCollector;

import com.pritatec.bonds.ui.main.BondsMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BondsMainContent implements Function2 {

    public final BondsMainFragment fragment;

    public BondsMainContent(BondsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Work is skipped only when the low two change bits equal 2 and the composer allows
        // skipping. For example, flags of 6 give 6 & 3 = 2, so a skipping composer jumps to the
        // group end.
        if ((((Number) p1).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            BondsViewModel binder = (BondsViewModel) fragment.viewModelLazy.getValue();
            BondsUiState state = (BondsUiState) StateCollector.collect(binder.getUi(), composer).getValue();

            Composer impl = (Composer) composer;
            impl.startReplaceGroup(5004770);
            boolean changed = impl.changed(fragment);
            Object rememberedValue = impl.rememberedValue();
            // The back callback is rebuilt only when the fragment changed or nothing was
            // remembered yet, so recompositions reuse the same lambda.
            if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = (Function0<Unit>) () -> { fragment.navigateBack(); return Unit.INSTANCE; };
                impl.updateRememberedValue(rememberedValue);
            }
            Function0 callback = (Function0) rememberedValue;
            // Closes the replace group opened above, and the start and end calls must stay paired.
            impl.endReplaceGroup();

            EtfsMainScreenKt.ResultScreen(callback, state, impl, 0);

            return Unit.INSTANCE;
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
