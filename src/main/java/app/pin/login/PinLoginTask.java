package app.pin.login;

import android.os.Bundle;

import kotlin.TuplesKt;
import kotlin.Unit;

import app.analytics4.AnalyticsTracker;
import app.ui.common.InvestUiUtils;
import tasks.RunnableAction;

/**
 * kind picks the work. 0 logs a PIN login, clears loading and sends an email-login event. Any
 * other value sends a biometry event.
 */
public final class PinLoginTask implements RunnableAction {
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
                AnalyticsTracker analyticsTracker = biometryLoginViewModel.analytics;
                // getClass() throws NullPointerException here if analytics is null, before any
                // event is logged.
                analyticsTracker.getClass();
                Bundle bundleOf = InvestUiUtils.bundleOf(TuplesKt.to("method", "pin"));
                analyticsTracker.eventLogger.logEvent(bundleOf, "login");
                ((androidx.databinding.ObservableBoolean) biometryLoginViewModel.loginFlow.state.loading).r(false);
                // Loading is cleared before this event is sent.
                biometryLoginViewModel.emailLoginEvents.send(Unit.INSTANCE);
                return;
            default:
                biometryLoginViewModel.biometryEvents.send(Unit.INSTANCE);
                return;
        }
    }
}
