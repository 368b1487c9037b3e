package app.verification.flow;

import W.g0_2;

import app.dispatch4.UiHelpersKt;
import app.ui.FragmentAction;

import com.pritatec.verification.flow.ui.VerificationFlowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content for the verification fragment: reads the view model state and renders the verification
 * screen with two fragment callbacks.
 */
public final class VerificationFlowContentLambda implements Function2 {
    public final VerificationFlowFragment fragment;

    public VerificationFlowContentLambda(VerificationFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        W.m_2 composer = (W.m_2) object;
        W.q_2 composerImpl;
        // When the low two bits of the second argument equal 2 and C() is true, only S() runs and
        // nothing is rendered.
        if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (W.q_2) composer).C()) {
            composerImpl.S();
        } else {
            VerificationFlowFragment fragment = this.fragment;
            // The state value must be a VerificationStateDestination, or this cast throws
            // ClassCastException.
            VerificationStateDestination state =
                    (VerificationStateDestination) c2.d_2.a(fragment.getViewModel().state, composer).getValue();
            W.q_2 rememberComposer = (W.q_2) composer;
            rememberComposer.Y(5004770);
            boolean changed = rememberComposer.i(fragment);
            Object handler = rememberComposer.M();
            g0_2 empty = W.l_2.a;
            // Each callback is rebuilt only when i(fragment) reports a change or the stored value
            // is W.l_2.a, so a different fragment gets fresh callbacks.
            if (changed || handler == empty) {
                handler = new FragmentHandler(fragment, 2);
                rememberComposer.j0(handler);
            }
            Function1 onStep = (Function1) handler;
            rememberComposer.q(false);
            rememberComposer.Y(5004770);
            boolean changed1 = rememberComposer.i(fragment);
            Object action = rememberComposer.M();
            if (changed1 || action == empty) {
                action = new FragmentAction(fragment, 3);
                rememberComposer.j0(action);
            }
            Function0 onAction = (Function0) action;
            rememberComposer.q(false);
            UiHelpersKt.VerificationScreen(state, new VerificationClicks(onAction, onStep), rememberComposer, 0);
        }

        return Unit.INSTANCE;
    }
}
