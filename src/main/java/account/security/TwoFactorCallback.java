package account.security;

import com.pritatec.data.user.SMSResponseDO;
import com.pritatec.data.user.model.AuthenticationMethod;

import analytics.SmsSource;
import app.etfs.dashboard.DialogDismissAction;
import logging.Logger2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 handles the response to disabling 2FA and any other kind handles its failure. Both call
 * onFinished first, so the dialog closes on every outcome.
 */
public final class TwoFactorCallback implements Function1 {
    public final int kind;
    public final DialogDismissAction onFinished;
    public final SecuritySettingsViewModel viewModel;

    public TwoFactorCallback(DialogDismissAction dialogDismissAction, SecuritySettingsViewModel securitySettingsViewModel, int i) {
        this.kind = i;
        this.onFinished = dialogDismissAction;
        this.viewModel = securitySettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SMSResponseDO sMSResponseDO = (SMSResponseDO) obj;
                this.onFinished.invoke();
                AuthenticationMethod method = sMSResponseDO.getTwoFactorAuthentication().getMethod();
                int ordinal = method.ordinal();
                SecuritySettingsViewModel securitySettingsViewModel = this.viewModel;
                // Branches on the method's declaration position. Position 0 tracks the event and
                // emits disableEvents. Position 1 logs and restores the switch as enabled but
                // unavailable. Any other position throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Logger2.log.logMessage("Was trying to disable OTP 2FA from security screen.");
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
                this.onFinished.invoke();
                Logger2.log.logFailure(th, "disable2FA failed");
                // On failure the switch reverts to enabled, because disabling did not take effect.
                this.viewModel.getUiState().getSms2FA().getEnabled().set(true);
                return Unit.INSTANCE;
        }
    }
}
