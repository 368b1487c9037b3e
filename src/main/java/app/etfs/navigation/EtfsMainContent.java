/*
 * Compose content lambda for EtfsMainFragment. Unless Compose lets it skip, it collects the view
 * model's UI state and renders ResultScreen with that state and a back-navigation callback, which
 * is kept in the composition.
 */
package app.etfs.navigation;

import W.l_2;
import androidx.compose.runtime.Composer;


import state.StateCollector;

import com.pritatec.etfs.ui.main.EtfsMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EtfsMainContent implements Function2 {
    public final EtfsMainFragment fragment;

    public EtfsMainContent(EtfsMainFragment etfsMainFragment) {
        this.fragment = etfsMainFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skippingComposer;
        // Compose skip check: when the low two flag bits equal 2 and the composer is skipping, the
        // group is skipped and nothing is re-rendered.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            EtfsMainFragment etfsMainFragment = this.fragment;
            EtfsState etfsState = (EtfsState) StateCollector.collect(((EtfsMainViewModel) etfsMainFragment.viewModel.getValue()).getState().getUi(), composer).getValue();
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(5004770);
            boolean changed = composerImpl.changedInstance(etfsMainFragment);
            Object remembered = composerImpl.rememberedValue();
            // Rebuilds the navigateBack callback only when the fragment instance changed or the
            // remembered slot holds l_2.a. Otherwise the earlier lambda is reused, so ResultScreen
            // keeps receiving the same callback object.
            if (changed || remembered == l_2.a) {
                remembered = (Function0<Unit>) () -> { etfsMainFragment.navigateBack(); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onAction = (Function0) remembered;
            composerImpl.endReplaceGroup();
            EtfsMainScreenKt.ResultScreen(onAction, etfsState, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
