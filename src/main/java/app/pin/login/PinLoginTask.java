/*
 * RxJava Action that completes one of two login steps on a BiometryLoginViewModel, picked by kind.
 * Kind 0 records a pin login with analytics, clears the pin keyboard's loading flag, then emits on
 * the email login events. Any other kind emits on the biometry events.
 */
package app.pin.login;

import android.os.Bundle;

import kotlin.TuplesKt;
import kotlin.Unit;

import app.analytics4.AnalyticsTracker;
import app.ui.common.InvestUiUtils;
import io.reactivex.rxjava3.functions.Action;

public final class PinLoginTask implements Action {
    public final int kind;
    public final BiometryLoginViewModel owner;

    public PinLoginTask(BiometryLoginViewModel biometryLoginViewModel, int i) {
        this.kind = i;
        this.owner = biometryLoginViewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        BiometryLoginViewModel biometryLoginViewModel = this.owner;
        switch (i) {
            case 0:
                AnalyticsTracker analyticsTracker = biometryLoginViewModel.getAnalytics();
                // getClass throws NullPointerException if getAnalytics returned null, before any
                // event is built or logged.
                analyticsTracker.getClass();
                Bundle bundleOf = InvestUiUtils.bundleOf(TuplesKt.to("method", "pin"));
                analyticsTracker.getEventLogger().logEvent(bundleOf, "login");
                // Loading is cleared after the event is logged and before subscribers to the email
                // login events run.
                biometryLoginViewModel.getLoginFlow().getPinKeyboard().getLoading().set(false);
                biometryLoginViewModel.getEmailLoginEvents().onNext(Unit.INSTANCE);
                return;
            default:
                biometryLoginViewModel.get_biometryEvents().onNext(Unit.INSTANCE);
                return;
        }
    }
}
