/*
 * Compose content that renders the refer-a-friend amount for a ReferralTarget. It passes a stored
 * modifier and a long value, plus origin with its lowest bit set through W.c_2.u.
 */
package app.functions;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.invest.ui.ScreenComposablesKt;

public final class StatefulComposable implements Function2 {
    /**
     * Passed unchanged as the long argument of renderReferFriendAmount.
     */
    public final long $mainMode;
    public final ReferralTarget item;
    public final int origin;
    public final Modifier state;

    public StatefulComposable(Modifier modifier, ReferralTarget referralTarget, long j, int i) {
        this.state = modifier;
        this.item = referralTarget;
        this.$mainMode = j;
        this.origin = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        long j = this.$mainMode;
        // origin | 1 sets bit 0, so an origin of 4 becomes 5.
        ScreenComposablesKt.renderReferFriendAmount(this.state, this.item, j, composer, W.c_2.u(this.origin | 1));
        return Unit.INSTANCE;
    }
}
