/*
 * Turns the results of the security settings view model's Rx calls into screen state and events.
 * The int kind picks one of five handlers. Kind 0 handles a failed biometry activation. Kinds 1 to
 * 3 follow the user fetch: loading started, user loaded and fetch failed. The default kind routes
 * the SMS two-factor switch. Each handler writes into the observable fields of the view model's
 * ScreenState or pushes onto its PublishSubjects, and it always returns Unit.
 */
package account.security;

import com.pritatec.data.common.error.ResponseException;
import com.pritatec.data.user.model.UserDO;

import java.security.InvalidAlgorithmParameterException;

import app.dialog.model.DialogModel;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import logging.Logger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SecurityCallback implements Function1, io.reactivex.rxjava3.functions.Consumer {
    /**
     * Picks which branch of invoke runs and fixes the type expected for obj: 0 and 3 take a
     * Throwable, 1 a Disposable, 2 a UserDO, and any other value a Boolean.
     */
    public final int kind;
    public final SecuritySettingsViewModel viewModel;

    public SecurityCallback(SecuritySettingsViewModel securitySettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = securitySettingsViewModel;
    }

    /** The view model hands this callback to RxJava as a consumer: the same branches by kind. */
    @Override
    public final void accept(Object obj) {
        invoke(obj);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SecuritySettingsViewModel securitySettingsViewModel = this.viewModel;
        switch (this.kind) {
            // On biometry failure, the loading and enabled flags are cleared first, so the switch
            // falls back to off whichever error path follows.
            case 0:
                Throwable th = (Throwable) obj;
                BiometryState biometryState = securitySettingsViewModel.getUiState().getBiometry();
                biometryState.getLoading().set(false);
                biometryState.getEnabled().set(false);
                Logger.log.logFailure(th, "activateBiometry failed");
                // The error type picks the user-facing text. For no connectivity the exception
                // carries its own message. For an application error, the message of the first
                // error in its list is used. CollectionsKt.first throws on an empty list.
                boolean z = th instanceof ResponseException.NoConnectivity;
                PublishSubject publishSubject = securitySettingsViewModel.getUiEvents();
                if (z) {
                    publishSubject.onNext(((ResponseException.NoConnectivity) th).getMsg());
                } else if (th instanceof ResponseException.Application) {
                    publishSubject.onNext(CollectionsKt.first(((ResponseException.Application) th).getError().getErrors()).getMessage());
                } else if (th instanceof InvalidAlgorithmParameterException) {
                    // This exception shows no message and only emits on cancelEvents.
                    securitySettingsViewModel.getCancelEvents().onNext(Unit.INSTANCE);
                } else {
                    String message = th.getMessage();
                    // A null message becomes an empty string, because RxJava subjects reject null
                    // items.
                    if (message == null) {
                        message = "";
                    }
                    publishSubject.onNext(message);
                }
                return Unit.INSTANCE;
            case 1:
                Disposable disposable = (Disposable) obj;
                // Runs when the fetch is subscribed, so the content shows as loading until case 2
                // or 3 replaces its status.
                securitySettingsViewModel.getUiState().getContentState().getLoading().set(true);
                return Unit.INSTANCE;
            case 2:
                UserDO userDO = (UserDO) obj;
                // Setting the status to MINIMAL ends the loading state shown by case 1.
                securitySettingsViewModel.getUiState().getContentState().getStatus().set(DialogModel.MINIMAL);
                ScreenState screenState = securitySettingsViewModel.getUiState();
                screenState.getSms2FA().getAvailable().set(userDO.getSms2FAAvailable());
                screenState.getSms2FA().getEnabled().set(userDO.getSms2FAEnabled());
                androidx.databinding.ObservableField items = screenState.getContentState().getItems();
                SwitchBoxState twoFactorItem = new SwitchBoxState(PinState.TWO_FACTOR, screenState.getSms2FA().getLoading(), screenState.getSms2FA().getEnabled(), screenState.getSms2FA().getAvailable());
                // listOfNotNull drops the null, so when SMS two-factor is unavailable the list
                // holds three rows (biometry, change PIN, switch account) and otherwise four, with
                // two-factor first.
                if (!userDO.getSms2FAAvailable()) {
                    twoFactorItem = null;
                }
                items.set(CollectionsKt.listOfNotNull(new ParcelableBase[]{twoFactorItem, new SwitchBoxState(PinState.BIOMETRY, screenState.getBiometry().getLoading(), screenState.getBiometry().getEnabled(), screenState.getBiometry().getAvailable()), new GeneralItemState(PinState.CHANGE_PIN), new GeneralItemState(PinState.SWITCH_ACCOUNT)}));
                return Unit.INSTANCE;
            case 3:
                Throwable th2 = (Throwable) obj;
                // The fetch error is turned into an error state model for the content, so it
                // replaces the loading status.
                securitySettingsViewModel.getUiState().getContentState().getStatus().set(com.pritatec.data.common.model.ErrorStateModelExtKt.toErrorStateModel(th2));
                Logger.log.logError(th2, "SecurityViewModel fetchUser() failed");
                return Unit.INSTANCE;
            default:
                // True emits on validateEvents, and false requests an SMS code through the view
                // model.
                if (((Boolean) obj).booleanValue()) {
                    securitySettingsViewModel.getValidateEvents().onNext(Unit.INSTANCE);
                } else {
                    securitySettingsViewModel.sendSmsCode();
                }
                return Unit.INSTANCE;
        }
    }
}
