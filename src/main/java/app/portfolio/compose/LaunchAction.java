/*
 * A Function0 that, each time it is invoked, builds an EmitSuspendLambda from the stored block,
 * tag and sheet state and passes it with the stored coroutine scope to Af.M_2.q. It then calls w
 * on the result with an EffectCallback built from the same sheet state and onDone.
 */
package app.portfolio.compose;

import app.ui.EffectCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchAction implements Function0 {

    public final kotlinx.coroutines.CoroutineScope scope;
    public final Function1 block;
    public final String tag;
    public final androidx.compose.material3.SheetState state;
    public final Function0 onDone;

    public LaunchAction(kotlinx.coroutines.CoroutineScope scope,
                                     Function1 block,
                                     String tag,
                                     androidx.compose.material3.SheetState state,
                                     Function0 onDone) {
        this.scope = scope;
        this.block = block;
        this.tag = tag;
        this.state = state;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // A new lambda is made per call, so two invokes hand two separate lambdas to Af.M_2.q.
        EmitSuspendLambda suspendLambda =
                new EmitSuspendLambda(
                        block,
                        this.tag,
                        this.state
                );

        Af.M_2.q(this.scope, null, null, suspendLambda, 3)
                .w(new EffectCallback(1, this.state, this.onDone));

        return Unit.INSTANCE;
    }
}
