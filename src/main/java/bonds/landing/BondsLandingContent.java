/*
 * Runs as composable content that takes a Composer and change flags. Unless it may skip, it reads
 * the fragment's view model state and remembers a back callback and an invest-click callback keyed
 * on the fragment instance. It then passes both callbacks, with the current state, to
 * BondsLandingScreen. Each callback lives in its own replaceable group, so their stored values
 * stay apart. Both groups have to be opened and closed in the same order on every run.
 */
package bonds.landing;

import androidx.compose.runtime.State;
import W.l_2;
import androidx.compose.runtime.Composer;

import com.pritatec.bonds.ui.landing.BondsLandingFragment;
import com.pritatec.product.config.ZalviZa;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Screen content for the bonds landing fragment: it reads the view model's UI state and hands it
 * to the landing screen together with back and invest callbacks.
 */
public final class BondsLandingContent implements Function2 {
    public final BondsLandingFragment fragment;

    public BondsLandingContent(BondsLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and the composer reports skipping, the body returns
        // before it opens any group or touches the view model.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer skippingComposer = (Composer) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        BondsLandingFragment bondsLandingFragment = this.fragment;
        State uiState = c2.d_2.a(((BondsLandingViewModel) bondsLandingFragment.viewModel.getValue()).uiState, composer);
        Composer group = (Composer) composer;
        group.startReplaceGroup(5004770);
        boolean changed = group.changedInstance(bondsLandingFragment);
        Object value = group.rememberedValue();
        Object empty = l_2.a;
        Object onBackBlock = value;
        // Remembered lambdas are rebuilt only when the fragment changed or nothing was stored yet.
        if (changed || onBackBlock == empty) {
            onBackBlock = (Function0<Unit>) () -> { bondsLandingFragment.navigateBack(); return Unit.INSTANCE; };
            group.updateRememberedValue(onBackBlock);
        }
        Function0 onBack = (Function0) onBackBlock;
        group.endReplaceGroup();
        // The state value is read between the two groups, so each run hands the screen whatever
        // uiState currently holds.
        BondsLandingUiState state = (BondsLandingUiState) uiState.getValue();
        group.startReplaceGroup(5004770);
        boolean changed2 = group.changedInstance(bondsLandingFragment);
        Object value2 = group.rememberedValue();
        Object onInvestClickBlock = value2;
        // Follows the same rule as the back callback: a new BondsLandingNavigator tagged 1 is
        // stored only when nothing is stored yet or the fragment instance has changed.
        if (changed2 || onInvestClickBlock == empty) {
            onInvestClickBlock = new BondsLandingNavigator(bondsLandingFragment, 1);
            group.updateRememberedValue(onInvestClickBlock);
        }
        Function1 onInvestClick = (Function1) onInvestClickBlock;
        group.endReplaceGroup();
        int stable = ZalviZa.$stable;
        BondsLandingScreenKt.BondsLandingScreen(onBack, state, new BondsLandingClicks(onInvestClick), group, stable << 3);
        return Unit.INSTANCE;
    }
}
