/*
 * invoke(composer, flags) is a composable body. The three SellConfirmAction callbacks are
 * remembered per fragment instance, so recomposition reuses them until the fragment changes.
 */
package app.ui.args;

import androidx.compose.runtime.State;
import W.l_2;
import androidx.compose.runtime.Composer;

import lanvilio.LanviLioConfirmationComponentKt;

import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content for the ETF sell confirmation screen. It reads the view model's uiState through the
 * composer and passes its amount and rebalancing texts and three fragment actions to EtfOrderConfirmation.
 */
public final class SellConfirmationContent implements Function2 {
    public final JalneVoConfirmationFragment fragment;

    public SellConfirmationContent(JalneVoConfirmationFragment jalneVoConfirmationFragment) {
        this.fragment = jalneVoConfirmationFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping; flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and always
        // run the body.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            JalneVoConfirmationFragment jalneVoConfirmationFragment = this.fragment;
            State uiState = c2.d_2.a(jalneVoConfirmationFragment.getViewModel().getUiState(), composer);
            Composer composerImpl = (Composer) composer;
            // Each callback has its own replace group with the same key, and its slot is rebuilt
            // only when changedInstance reports a different fragment or the slot still equals
            // emptyMarker.
            composerImpl.startReplaceGroup(5004770);
            boolean changed = composerImpl.changedInstance(jalneVoConfirmationFragment);
            Object rememberedValue = composerImpl.rememberedValue();
            Object emptyMarker = l_2.a;
            if (changed || rememberedValue == emptyMarker) {
                // The ids 0, 1 and 2 tell the three actions apart, so swapping them swaps the
                // callbacks handed to EtfOrderConfirmation.
                rememberedValue = new SellConfirmAction(jalneVoConfirmationFragment, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onBack = (Function0) rememberedValue;
            // Each startReplaceGroup is closed by its endReplaceGroup before the next one opens,
            // which keeps the composer's groups in step.
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(5004770);
            boolean changedForClose = composerImpl.changedInstance(jalneVoConfirmationFragment);
            Object rememberedClose = composerImpl.rememberedValue();
            if (changedForClose || rememberedClose == emptyMarker) {
                rememberedClose = new SellConfirmAction(jalneVoConfirmationFragment, 1);
                composerImpl.updateRememberedValue(rememberedClose);
            }
            Function0 onClose = (Function0) rememberedClose;
            composerImpl.endReplaceGroup();
            // The state value is read once here and supplies both the amount and the
            // dynamic-rebalancing value passed below.
            JalneVoConfirmationUiState sellConfirmUiState = (JalneVoConfirmationUiState) uiState.getValue();
            composerImpl.startReplaceGroup(5004770);
            boolean changedForConfirm = composerImpl.changedInstance(jalneVoConfirmationFragment);
            Object rememberedConfirm = composerImpl.rememberedValue();
            if (changedForConfirm || rememberedConfirm == emptyMarker) {
                rememberedConfirm = new SellConfirmAction(jalneVoConfirmationFragment, 2);
                composerImpl.updateRememberedValue(rememberedConfirm);
            }
            composerImpl.endReplaceGroup();
            // The trailing 0 is the changed-flags argument for the callee; the third callback is
            // taken from rememberedConfirm without an extra local.
            LanviLioConfirmationComponentKt.EtfOrderConfirmation(sellConfirmUiState.getAmount(), sellConfirmUiState.getDynamicRebalancing(), onBack, onClose, (Function0) rememberedConfirm, composerImpl, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        // Function2 must return an object; the UI itself is emitted through the composer.
        return Unit.INSTANCE;
    }
}
