/*
 * Handles the SMS two-factor row in two roles that share one class. Built with a binding and an
 * adapter, it is the click listener on the row's switch and forwards the new checked state to the
 * adapter's onSMS2FAClicked callback. Built with a dismiss action and the view model, invoke
 * handles the outcome of a disable-2FA request. Kind 0 gets the SMS response, and any other kind
 * gets the failure. Each constructor fills one pair of fields and leaves the other pair null, so
 * onClick needs the first constructor and invoke needs the second.
 */
package account.security;

import com.pritatec.data.user.SMSResponseDO;
import com.pritatec.data.user.model.AuthenticationMethod;

import analytics.SmsSource;
import app.etfs.dashboard.DialogDismissAction;
import logging.Logger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFactorCallback implements Function1, android.view.View.OnClickListener {
    public final int kind;
    public final DialogDismissAction onFinished;
    public final SecuritySettingsViewModel viewModel;
    public final app.ui.binding2.SwitchProgressBinding binding;
    public final SecurityAdapter adapter;

    /** Second role: the 2FA row switch's listener, built by SecurityAdapter for each switch row. */
    public TwoFactorCallback(int kind, app.ui.binding2.SwitchProgressBinding binding, SecurityAdapter adapter) {
        this.kind = kind;
        this.onFinished = null;
        this.viewModel = null;
        this.binding = binding;
        this.adapter = adapter;
    }

    /**
     * A tap on the SMS two-factor row's switch (already toggled) reaches the fragment; a checked state set by the
     * binding is no tap. A click listener, as the row's binding keeps the switch's checked listener for itself.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        SwitchBoxState item = this.binding.getItem();
        // Only the TWO_FACTOR item reacts. Other switch rows that reuse this listener, or a
        // binding with no item yet, are ignored.
        if (item != null && item.getItem() == PinState.TWO_FACTOR) {
            this.adapter.getOnSMS2FAClicked().invoke(Boolean.valueOf(this.binding.getSwitchView().isChecked()));
        }
    }

    public TwoFactorCallback(DialogDismissAction dialogDismissAction, SecuritySettingsViewModel securitySettingsViewModel, int i) {
        this.kind = i;
        this.onFinished = dialogDismissAction;
        this.viewModel = securitySettingsViewModel;
        this.binding = null;
        this.adapter = null;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SMSResponseDO sMSResponseDO = (SMSResponseDO) obj;
                // The dialog is dismissed before the method is checked, so it closes on every
                // response, including one that throws below.
                this.onFinished.invoke();
                AuthenticationMethod method = sMSResponseDO.getTwoFactorAuthentication().getMethod();
                int ordinal = method.ordinal();
                SecuritySettingsViewModel securitySettingsViewModel = this.viewModel;
                // The branch follows the method's ordinal directly. Ordinal 0 tracks an SMS
                // analytics event from SETTINGS and emits on disableEvents. Ordinal 1 logs, emits
                // an empty UI event and forces the switch to enabled but unavailable. Any other
                // ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Logger.log.logMessage("Was trying to disable OTP 2FA from security screen.");
                    securitySettingsViewModel.getUiEvents().onNext("");
                    ScreenState screenState = securitySettingsViewModel.getUiState();
                    screenState.getSms2FA().getEnabled().set(true);
                    screenState.getSms2FA().getAvailable().set(false);
                } else {
                    securitySettingsViewModel.getSmsAnalytics().track(SmsSource.SETTINGS);
                    securitySettingsViewModel.getDisableEvents().onNext(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                // On failure the dialog is dismissed and the switch is put back to enabled, so the
                // UI matches the 2FA state that did not change.
                this.onFinished.invoke();
                Logger.log.logFailure(th, "disable2FA failed");
                this.viewModel.getUiState().getSms2FA().getEnabled().set(true);
                return Unit.INSTANCE;
        }
    }
}
