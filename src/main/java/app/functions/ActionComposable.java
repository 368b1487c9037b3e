/*
 * A Compose content function that renders one of three screens with arguments captured at
 * construction time. The chosen constructor fixes variant: 0 renders referral content, 1 renders
 * dashboard content, and 2 renders an info row. owner, state, title and value are shared slots
 * whose types depend on variant. invoke casts them back, passes callback and the composer, and
 * passes origin with its lowest bit set through W.c_2.u.
 */
package app.functions;

import androidx.compose.runtime.Composer;

import i0.p_2;
import androidx.compose.ui.Modifier;

import account.portfolio.PieChart2;

import app.deposit.ui.DepositScreens;
import app.invest.ui.InvestScreensKt;
import app.work.WorkUtils;

import com.pritatec.bonds.ui.dashboard.DashboardClicks;
import com.pritatec.bonds.ui.dashboard.DashboardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    /**
     * Selects the branch in invoke. Any value other than 0 or 1 takes the info-row branch.
     */
    public final int variant;
    public final Function0 callback;
    public final int origin;
    public final Object owner;
    public final Object state;
    public final Object title;
    public final Object value;

    public ActionComposable(Modifier modifier, String str, String str2, PieChart2 pieChart2, Function0 function0, int i) {
        this.variant = 2;
        // Here title holds the first string and state holds the second. The info-row branch reads
        // them in that order.
        this.owner = modifier;
        this.title = str;
        this.state = str2;
        this.value = pieChart2;
        this.callback = function0;
        this.origin = i;
    }

    public ActionComposable(p_2 modifier, ReferralTarget referralTarget, String str, Function0 function0, Function0 function02, int i) {
        // For this variant, state holds the ReferralTarget and value holds the second Function0.
        this.variant = 0;
        this.owner = modifier;
        this.state = referralTarget;
        this.title = str;
        this.callback = function0;
        this.value = function02;
        this.origin = i;
    }

    public ActionComposable(DashboardState dashboardState, DashboardClicks dashboardClicks, Function0 function0, io.reactivex.rxjava3.subjects.PublishSubject subject, io.reactivex.rxjava3.subjects.PublishSubject subject2, int i) {
        // For this variant, title and value hold the two subjects, in constructor order.
        this.variant = 1;
        this.owner = dashboardState;
        this.state = dashboardClicks;
        this.callback = function0;
        this.title = subject;
        this.value = subject2;
        this.origin = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // origin | 1 sets bit 0, so an origin of 6 becomes 7 and an origin of 7 stays 7.
                InvestScreensKt.ReferFriendContent((p_2) this.owner, (ReferralTarget) this.state, (String) this.title, this.callback, (Function0) this.value, composer, W.c_2.u(this.origin | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                DepositScreens.dashboardContent((DashboardState) this.owner, (DashboardClicks) this.state, this.callback, (io.reactivex.rxjava3.subjects.PublishSubject) this.title, (io.reactivex.rxjava3.subjects.PublishSubject) this.value, composer2, W.c_2.u(this.origin | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The first string is title and the second is state, matching how the constructor
                // stored them.
                WorkUtils.InfoRow((Modifier) this.owner, (String) this.title, (String) this.state, (PieChart2) this.value, this.callback, composer3, W.c_2.u(this.origin | 1));
                return Unit.INSTANCE;
        }
    }
}
