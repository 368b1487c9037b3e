/*
 * Composable content for the real estate landing screen, tied to one fragment. Each full pass
 * collects the view model's uiState. It remembers a back callback that calls the fragment's
 * navigateBack, plus a RealEstateLandingLambda of kind 1 wrapped in LandingClicks. It then renders
 * RealEstateLandingScreen with the current RealEstateLandingUiState.
 */
package app.estate.navigation;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;

import state.StateCollector;

import com.pritatec.estate.ui.landing.RealEstateLandingFragment;
import com.pritatec.product.config.RealEstateConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RealEstateLandingContent implements Function2 {
    public final RealEstateLandingFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) changedArg).intValue();
        // The body is skipped only when the low two change bits equal 2 and the composer allows
        // skipping. Otherwise the whole screen is composed again.
        if ((changedFlags & 3) != 2 || !((Composer) composer).getSkipping()) {
            RealEstateLandingFragment realEstateLandingFragment = this.fragment;
            // This is called on every full pass so the slot layout stays fixed. Reading the value
            // below recomposes this content when uiState changes.
            State collectedState = StateCollector.collectAsState(((RealEstateLandingViewModel) realEstateLandingFragment.viewModel.getValue()).uiState, composer);
            Composer composerImpl = (Composer) composer;
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged = composerImpl.changed(realEstateLandingFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            // Rebuilt only on the first pass or for a new fragment instance, so recompositions
            // pass the same back callback and the screen's inputs stay stable.
            if (fragmentChanged || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = (Function0<Unit>) () -> { realEstateLandingFragment.navigateBack(); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0<Unit> onBackClick = (Function0) rememberedValue;
            composerImpl.endReplaceGroup();
            // Read between the two replace groups; it gives the latest state at this pass.
            RealEstateLandingUiState realEstateLandingUiState = (RealEstateLandingUiState) collectedState.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean fragmentChanged2 = composerImpl.changed(realEstateLandingFragment);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (fragmentChanged2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new RealEstateLandingLambda(realEstateLandingFragment, 1);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function1 onInvestClick = (Function1) rememberedValue2;
            composerImpl.endReplaceGroup();
            // Built fresh on every pass, unlike the remembered callback it wraps.
            LandingClicks landingClicks = new LandingClicks(onInvestClick);
            // The last argument is the change-flag value passed to the screen, derived from
            // RealEstateConfig's stability constant.
            RealEstateLandingScreenKt.RealEstateLandingScreen(onBackClick, realEstateLandingUiState, landingClicks, composerImpl, RealEstateConfig.$stable << 3);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public RealEstateLandingContent(RealEstateLandingFragment realEstateLandingFragment) {
        this.fragment = realEstateLandingFragment;
    }
}
