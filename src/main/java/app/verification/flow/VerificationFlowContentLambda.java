/*
 * Renders the verification flow screen for a fragment inside Compose. On each composition it reads
 * the fragment view model's state, keeps two click callbacks remembered against the fragment
 * instance, and passes both to VerificationScreen as a VerificationClicks. When the change flags
 * and the composer allow it, the whole body is skipped and the previous output stays.
 */
package app.verification.flow;


import app.dispatch4.UiHelpersKt;

import com.pritatec.verification.flow.ui.VerificationFlowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class VerificationFlowContentLambda implements Function2 {
    public final VerificationFlowFragment fragment;

    public VerificationFlowContentLambda(VerificationFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        Composer composerImpl;
        // The low two bits of the second argument are the change flags; a value of 2 plus a
        // skipping composer means nothing needs redrawing, e.g. 6 & 3 = 2.
        if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            VerificationFlowFragment fragment = this.fragment;
            // The state comes from c2.d_2.a applied to the view model state and this composer, and
            // is cast to VerificationStateDestination.
            VerificationStateDestination state =
                    (VerificationStateDestination) c2.d_2.a(fragment.getViewModel().getState(), composer).getValue();
            Composer rememberComposer = (Composer) composer;
            rememberComposer.startReplaceGroup(5004770);
            boolean changed = rememberComposer.changedInstance(fragment);
            Object handler = rememberComposer.rememberedValue();
            Object empty = W.l_2.a;
            // A new step handler is built only when the fragment instance changed or the
            // remembered slot equals W.l_2.a; otherwise the cached one is reused.
            if (changed || handler == empty) {
                handler = new VerificationFlowFragmentHandler(fragment, 2);
                rememberComposer.updateRememberedValue(handler);
            }
            Function1 onStep = (Function1) handler;
            rememberComposer.endReplaceGroup();
            // The second group caches the action callback under the same rule; it calls
            // onLoanTermsConfirm on the captured fragment.
            rememberComposer.startReplaceGroup(5004770);
            boolean changed1 = rememberComposer.changedInstance(fragment);
            Object action = rememberComposer.rememberedValue();
            if (changed1 || action == empty) {
                action = (Function0) () -> { fragment.onLoanTermsConfirm(); return Unit.INSTANCE; };
                rememberComposer.updateRememberedValue(action);
            }
            Function0 onAction = (Function0) action;
            rememberComposer.endReplaceGroup();
            // VerificationClicks takes the action callback first and the step handler second; 0 is
            // passed as the change mask.
            UiHelpersKt.VerificationScreen(state, new VerificationClicks(onAction, onStep), rememberComposer, 0);
        }

        return Unit.INSTANCE;
    }
}
