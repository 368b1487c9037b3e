package app.verification.flow;

import app.dispatch4.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the verification status card; every kind value makes the same call with the same scope,
 * state and clicks, and the second invoke argument is ignored.
 */
public final class VerificationFlowLambda implements Function2 {
    public final int kind;
    public final i0.s_2 scope;
    public final ContentState state;
    public final VerificationClicks onResult;

    public VerificationFlowLambda(i0.s_2 scope, ContentState state, VerificationClicks verificationClicks, int changed, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.onResult = verificationClicks;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        W.m_2 composer = (W.m_2) object;
        switch(kind) {
            case 0: {
                int flags = W.c_2.u(1);
                UiHelpersKt.VerificationStatusCard(this.scope, this.state, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = W.c_2.u(1);
                UiHelpersKt.VerificationStatusCard(this.scope, this.state, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = W.c_2.u(1);
                UiHelpersKt.VerificationStatusCard(this.scope, this.state, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
