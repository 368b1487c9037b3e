/*
 * No-argument action that passes the navigation argument held by the screen state's action to one
 * of two click callbacks. Kind 0 calls the start-invest callback, and any other kind calls the
 * add-funds callback.
 */
package app.melvito.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LandingCallbackAction implements Function0 {
    public final int kind;
    public final ClickHandlers callbacks;
    public final ContentState state;

    public LandingCallbackAction(final ClickHandlers callbacks, final ContentState state, final int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final ClickHandlers callbacks = this.callbacks;
                final ContentState state = this.state;
                // Casts the state's action to DashboardRoute, so any other action type here throws
                // ClassCastException.
                callbacks.getOnStartInvestClick().invoke(((DashboardRoute)state.getAction()).getMelviToArgs());
                return Unit.INSTANCE;
            }
            default: {
                final ClickHandlers callbacks2 = this.callbacks;
                final ContentState state2 = this.state;
                // Follows the same pattern for add funds, which requires the action to be an
                // AddFundsRoute.
                callbacks2.getOnAddFundsClick().invoke(((AddFundsRoute)state2.getAction()).getArgs());
                return Unit.INSTANCE;
            }
        }
    }
}
