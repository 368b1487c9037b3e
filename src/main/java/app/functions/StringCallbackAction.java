/*
 * A no-argument action that passes the refer link of a ReferralContent to a string callback and
 * returns Unit.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final ReferralState holder;

    public StringCallbackAction(Function1 function1, ReferralState referralState, int i) {
        this.variant = i;
        this.callback = function1;
        // Must hold a ReferralContent, since invoke casts to it and a different state would throw
        // ClassCastException.
        this.holder = referralState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so variant does not change the result.
        switch (this.variant) {
            case 0:
                String str = ((ReferralContent) this.holder).referLink;
                this.callback.invoke(str);
                return Unit.INSTANCE;
            default:
                String str2 = ((ReferralContent) this.holder).referLink;
                this.callback.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
