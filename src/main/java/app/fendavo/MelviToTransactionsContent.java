package app.fendavo;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import app.fragmentcallbacks.FragmentCallback;
import state.StateCollector;
import app.ui.common.NumberUtils;
import app.viewcallbacks.ComposeViewCallback;

import com.pritatec.cash.ui.transactions.MelviToTransactionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for the transactions screen. It collects the view model's UI state and renders
 * it with two remembered callbacks.
 */
public final class MelviToTransactionsContent implements Function2 {
    public final MelviToTransactionsFragment fragment;
    public final ComposeView composeView;

    public MelviToTransactionsContent(MelviToTransactionsFragment melviToTransactionsFragment, ComposeView composeView) {
        this.fragment = melviToTransactionsFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        Composer composerImpl;
        // When the low two bits of changedFlags equal 2 and the composer can skip, the group is
        // skipped. State is then not collected again.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            final MelviToTransactionsFragment melviToTransactionsFragment = this.fragment;
            AppComponent value = (AppComponent) StateCollector.collect(((MelviToTransactionsViewModel) melviToTransactionsFragment.viewModel.getValue()).uiState, composer).getValue();
            Composer impl = (Composer) composer;
            // The callback is rebuilt only when composeView changed or nothing is remembered yet,
            // so recompositions reuse one instance.
            impl.startReplaceGroup(5004770);
            final ComposeView composeView = this.composeView;
            boolean changedView = impl.changed(composeView);
            Object remembered = impl.rememberedValue();
            Object empty = ComposerEmpty.value;
            if (changedView || remembered == empty) {
                remembered = new ComposeViewCallback(composeView, 3);
                impl.updateRememberedValue(remembered);
            }
            Function0 viewCallback = (Function0) remembered;
            // Each startReplaceGroup must be closed by end before the next group opens. Keep the
            // group order fixed so the remembered slots line up across recompositions.
            impl.endReplaceGroup();
            BondDetailsMapper bondDetailsMapper = new BondDetailsMapper(viewCallback);
            impl.startReplaceGroup(5004770);
            boolean changedFragment = impl.changed(melviToTransactionsFragment);
            Object rememberedCallback = impl.rememberedValue();
            // Same rule as above, keyed on the fragment instead of the view.
            if (changedFragment || rememberedCallback == empty) {
                rememberedCallback = new FragmentCallback(melviToTransactionsFragment, 2);
                impl.updateRememberedValue(rememberedCallback);
            }
            Function0 fragmentCallback = (Function0) rememberedCallback;
            impl.endReplaceGroup();
            NumberUtils.render(fragmentCallback, value, bondDetailsMapper, impl, 0);
        }
        return Unit.INSTANCE;
    }
}
