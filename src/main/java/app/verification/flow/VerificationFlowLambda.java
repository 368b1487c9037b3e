/*
 * Draws VerificationStatusCard from a captured modifier, content state and click callbacks when
 * Compose invokes it. Each kind value reaches the same call with the same captured arguments and a
 * flags value from W.c_2.u(1).
 */
package app.verification.flow;

import app.dispatch4.UiHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class VerificationFlowLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke; any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    public final androidx.compose.ui.Modifier scope;
    public final ContentState state;
    public final VerificationClicks onResult;

    /**
     * The changed parameter is accepted but not kept in any field.
     */
    public VerificationFlowLambda(androidx.compose.ui.Modifier scope, ContentState state, VerificationClicks verificationClicks, int changed, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.onResult = verificationClicks;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        switch(kind) {
            case 0: {
                // The flags from W.c_2.u(1) are passed as the last argument of the card call.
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
