/*
 * Observes the LiveData streams of a biometric prompt's ActionPayload and drives the prompt
 * fragment, InitialState, from them. The kind picks the stream: 0 is the auth result, 1 an error,
 * 2 a help message, 3 a failed attempt, 4 a negative button press, and any other value a dismiss
 * request. Most handlers act on the fragment and then reset their LiveData to null or FALSE, so a
 * value is handled once and is not handled again when an observer re-attaches. Error handling
 * works with ErrorRunnable, DeferredRunnable and the payload's delayPending flag to delay or speed
 * up reporting to the client.
 */
package app.biometry;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.ui.common.ComposeUtils;
import app.ui.common.NumberUtils;
import app.dispatch4.ModeSwitchingDelegate;
import executors.DefaultExecutor;

import java.util.concurrent.Executor;

public final class BiometricStateObserver implements Observer {
    public final InitialState fragment;
    /**
     * Picks the stream this observer handles and fixes the type of obj for onChanged.
     */
    public final int kind;

    public BiometricStateObserver(InitialState initialState, int i) {
        this.kind = i;
        this.fragment = initialState;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AuthResult authResult = (AuthResult) obj;
                if (authResult != null) {
                    this.fragment.onAuthResult(authResult);
                    ActionPayload actionPayload = this.fragment.viewModel;
                    // Clearing the result to null afterwards stops LiveData from handing the same
                    // result to an observer that attaches later. The null check above skips that
                    // reset notification.
                    if (actionPayload.authResult == null) {
                        actionPayload.authResult = new MutableLiveData();
                    }
                    ActionPayload.setLiveDataValue(actionPayload.authResult, null);
                    return;
                }
                return;
            case 1:
                ImageShapeMappings imageShapeMappings = (ImageShapeMappings) obj;
                if (imageShapeMappings != null) {
                    InitialState initialState = this.fragment;
                    int i = imageShapeMappings.errorCode;
                    // Codes 1 to 5 and 7 to 15 pass through unchanged. Code 6 and any code outside
                    // that range become 8. For example, 6 becomes 8 and 20 becomes 8.
                    switch (i) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        case 6:
                        default:
                            i = 8;
                            break;
                    }
                    Context context = initialState.getContext();
                    // Below API 29, codes 7 and 9 switch to the device credential prompt instead
                    // of reporting an error. This needs a secure keyguard and authenticators that
                    // allow a device credential. The error is cleared so it is not handled twice.
                    if (Build.VERSION.SDK_INT < 29 && (i == 7 || i == 9) && context != null) {
                        KeyguardManager keyguardManager = MultipleChoiceMainItemBinding.getKeyguardManager(context);
                        if ((keyguardManager == null ? false : MultipleChoiceMainItemBinding.isDeviceSecure(keyguardManager)) && NumberUtils.allowsDeviceCredential(initialState.viewModel.getAuthenticators())) {
                            initialState.launchDeviceCredentialPrompt();
                            initialState.viewModel.setError(null);
                            return;
                        }
                    }
                    boolean isActive = initialState.isActive();
                    CharSequence charSequence = imageShapeMappings.errorMessage;
                    // When the fragment is not active, the error goes to the client at once. A
                    // missing message becomes a resource string, a space and the code, for example
                    // the string followed by " 7".
                    if (!isActive) {
                        if (charSequence == null) {
                            charSequence = initialState.getString(2132017568) + " " + i;
                        }
                        initialState.sendErrorToClient(i, charSequence);
                    } else {
                        if (charSequence == null) {
                            charSequence = ComposeUtils.getBiometricErrorString(initialState.getContext(), i);
                        }
                        // Every code except 5 goes through a delay. If a delay is already pending,
                        // the error goes straight to the client. Otherwise the message is shown
                        // and ErrorRunnable kind 1 reports it after 2000 ms.
                        if (i != 5) {
                            if (initialState.viewModel.delayPending) {
                                initialState.sendErrorToClient(i, charSequence);
                            } else {
                                initialState.setMessage(charSequence);
                                Handler handler = initialState.handler;
                                ErrorRunnable errorRunnable = new ErrorRunnable(initialState, i, charSequence, 1);
                                Context context2 = initialState.getContext();
                                int i2 = 2000;
                                if (context2 != null) {
                                    // Listed device models get the error without delay.
                                    boolean z = false;
                                    // On API 28 the delay drops to 0 when Build.MODEL starts with
                                    // any entry of the string array resource. Otherwise it stays
                                    // 2000 ms.
                                    if (Build.VERSION.SDK_INT == 28) {
                                        String str = Build.MODEL;
                                        if (str != null) {
                                            String[] stringArray = context2.getResources().getStringArray(2130903047);
                                            int length = stringArray.length;
                                            int i3 = 0;
                                            while (true) {
                                                if (i3 >= length) {
                                                    break;
                                                }
                                                if (str.startsWith(stringArray[i3])) {
                                                    z = true;
                                                    break;
                                                }
                                                i3++;
                                            }
                                        }
                                    }
                                    if (z) {
                                        i2 = 0;
                                    }
                                }
                                handler.postDelayed(errorRunnable, i2);
                            }
                            // This is set on both paths, so the next error during the window is
                            // sent at once. DeferredRunnable with a non-zero kind clears it.
                            initialState.viewModel.delayPending = true;
                        } else {
                            int i4 = initialState.viewModel.promptState;
                            // Code 5 skips the delay. The client is told only when promptState is
                            // 0 or 3, and the fragment is dismissed in every case.
                            if (i4 == 0 || i4 == 3) {
                                initialState.sendErrorIfNeeded(i, charSequence);
                            }
                            initialState.dismiss();
                        }
                    }
                    // The error is cleared after handling so the same value does not run again.
                    initialState.viewModel.setError(null);
                    return;
                }
                return;
            case 2:
                CharSequence charSequence2 = (CharSequence) obj;
                if (charSequence2 != null) {
                    InitialState initialState2 = this.fragment;
                    // The help text is shown only while the fragment is active, but it is cleared
                    // either way.
                    if (initialState2.isActive()) {
                        initialState2.setMessage(charSequence2);
                    }
                    initialState2.viewModel.setError(null);
                    return;
                }
                return;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    InitialState initialState3 = this.fragment;
                    if (initialState3.isActive()) {
                        initialState3.setMessage(initialState3.getString(2132017856));
                    }
                    ActionPayload actionPayload2 = initialState3.viewModel;
                    // With no client waiting, nothing is posted. Otherwise DeferredRunnable kind 0
                    // runs on the client's executor, or on a DefaultExecutor(3) when none was
                    // given.
                    if (!actionPayload2.awaitingResult) {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    } else {
                        Executor executor = actionPayload2.executor;
                        (executor == null ? new DefaultExecutor(3) : executor).execute(new DeferredRunnable(initialState3, 0));
                    }
                    ActionPayload actionPayload3 = initialState3.viewModel;
                    if (actionPayload3.authFailed == null) {
                        actionPayload3.authFailed = new MutableLiveData();
                    }
                    // Writing FALSE means a re-attached observer gets FALSE and skips this branch
                    // until BiometricAuthCallback writes TRUE again.
                    ActionPayload.setLiveDataValue(actionPayload3.authFailed, Boolean.FALSE);
                    return;
                }
                return;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    InitialState initialState4 = this.fragment;
                    if (initialState4.isDeviceCredentialAllowed()) {
                        initialState4.launchDeviceCredentialPrompt();
                    } else {
                        ActionPayload actionPayload4 = initialState4.viewModel;
                        // The button text is resolved in order: the payload's negativeButtonText,
                        // then the delegate's handler cast to String (empty when null), then the
                        // resource string when the payload has no delegate. That text goes to the
                        // client with error code 13.
                        String str2 = actionPayload4.negativeButtonText;
                        if (str2 == null) {
                            ModeSwitchingDelegate modeSwitchingDelegate = actionPayload4.delegate;
                            if (modeSwitchingDelegate != null) {
                                str2 = (String) modeSwitchingDelegate.handler;
                                if (str2 == null) {
                                    str2 = "";
                                }
                            } else {
                                str2 = null;
                            }
                        }
                        if (str2 == null) {
                            str2 = initialState4.getString(2132017568);
                        }
                        initialState4.sendErrorToClient(13, str2);
                        initialState4.setDismissReason(2);
                    }
                    // Reset after either path. NegativeButtonListener is the code that sets it to
                    // true.
                    initialState4.viewModel.setErrorSent(false);
                    return;
                }
                return;
            default:
                if (((Boolean) obj).booleanValue()) {
                    InitialState initialState5 = this.fragment;
                    // Dismiss reason 1 is recorded before dismissing, and the dismissed flag is
                    // reset to FALSE so the request is not replayed.
                    initialState5.setDismissReason(1);
                    initialState5.dismiss();
                    ActionPayload actionPayload5 = initialState5.viewModel;
                    if (actionPayload5.dismissed == null) {
                        actionPayload5.dismissed = new MutableLiveData();
                    }
                    ActionPayload.setLiveDataValue(actionPayload5.dismissed, Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
