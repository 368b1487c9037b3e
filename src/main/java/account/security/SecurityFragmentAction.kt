/*
 * Gathers the security screen's callbacks into one function object whose constructor index chooses
 * the behaviour: the biometric disabling prompt, list item taps, the SMS two-factor switch, the
 * popup buttons for disabling it, error and timeout popups, and navigation to the code request and
 * validation screens. Some cases build more instances of this class for their popup buttons, so
 * one tap can pass through several indices, for example 2 and then 4 or 5. State lives in the
 * fragment's view model, which the cases read and write directly.
 */
package account.security

import analytics.SmsSource
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pritatec.account.R
import com.pritatec.account.ui.security.SecurityFragment
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryAuthenticationCallback
import com.pritatec.data.user.SMSResponseDO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.pritatec.data.user.model.AuthenticationAction
import com.pritatec.sms.ui.request.RequestCodeArgs
import com.pritatec.sms.ui.validate.NavigationAction
import com.pritatec.sms.ui.validate.ValidateCodeArgs
import app.etfs.dashboard.DialogDismissAction
import app.popup.PopupButton
import app.popup.PopupHelper
import app.twofactor2.SmsTwoFactorToggle
import app.ui.common.UiHelpers
import common.navigateTo
import java.util.concurrent.TimeUnit

/**
 * Each case casts p1 to the type it expects, so another argument type throws ClassCastException;
 * every case returns Unit.
 */
internal class SecurityFragmentAction(val fragment: SecurityFragment, val caseIndex: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                // The prompt offers only a cancel button as its negative action; the result goes
                // to BiometryAuthenticationCallback with index 1.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                        .setTitle(fragment.getString(R.string.biometry_disable_title))
                        .setNegativeButtonText(fragment.getString(R.string.popup_negative_cancel))
                        .build()
                BiometricPrompt(
                        fragment.requireActivity(),
                        ContextCompat.getMainExecutor(fragment.requireContext()),
                        BiometryAuthenticationCallback(fragment, 1)
                ).authenticate(promptInfo)
                return Unit
            }

            1 -> {
                var pinState = p1 as PinState
                // Branches on the enum's position, so reordering PinState's constants changes
                // which branch runs; positions other than 0 and 1 do nothing.
                when (pinState.ordinal) {
                    0 -> {
                        val context = fragment.requireContext()
                        // Confirming runs supplier case 2, which logs a confirmed event and
                        // proceeds; dismissing runs case 3, which only logs a cancelled event.
                        val onPositive = SecurityFragmentSupplier(fragment, 2)
                        val onDismiss = SecurityFragmentSupplier(fragment, 3)
                        UiHelpers.showConfirmationDialog(
                                context,
                                context.getString(2132018635),
                                null,
                                PopupButton(context.getString(2132018928), { onPositive() }),
                                PopupButton(context.getString(2132018918)),
                                true,
                                { onDismiss() },
                                false
                        )
                    }
                    1 -> {
                        val navController = fragment.findNavController()
                        // Without that action at the current destination, the tap is ignored.
                        if (navController.currentDestination?.getAction(R.id.action_security_open_item) != null) {
                            navController.navigate(R.id.action_security_open_item, null, null)
                        }
                    }
                }
                return Unit
            }

            2 -> {
                var enabled = p1 as Boolean
                // The switch state is written first, so the switch shows the tapped value even
                // while the follow-up flow is pending.
                fragment.viewModel.uiState.twoFactorState.enabled.set(enabled)
                if (enabled) {
                    val viewModel = fragment.viewModel
                    val analytics = viewModel.smsAnalytics
                    analytics.tracker.logEvent(null, "enable_twoFA_tapped")
                    val source = SmsSource.SETTINGS
                    analytics.tracker.logEvent(bundleOf("source" to source.name.lowercase()), "enter_phone_number_screen")
                    // uiEvents is the subject the view model passes into Sms2FaState; nothing else
                    // in this case starts the enabling flow.
                    viewModel.uiEvents.onNext(Unit)
                } else {
                    val context = fragment.requireContext()
                    // Switching off asks first: the positive button runs case 4, which sends the
                    // disable request, and the negative button runs case 5, which turns the switch
                    // back on.
                    PopupHelper.showPopupWithAction(
                            context,
                            fragment.getString(2132019242),
                            null,
                            PopupButton(fragment.requireContext().getString(2132018928), SecurityFragmentAction(fragment, 4)),
                            PopupButton(fragment.requireContext().getString(2132018918), SecurityFragmentAction(fragment, 5))
                    )
                }
                return Unit
            }

            3 -> {
                var dialog = p1 as DialogInterface
                // Opens the system security settings screen; the dialog argument is not used.
                fragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                return Unit
            }

            4 -> {
                var dialog = p1 as DialogInterface
                val viewModel = fragment.viewModel
                // Both result callbacks receive this same dismiss action for the dialog.
                val onTerminate = DialogDismissAction(dialog, 4)
                viewModel.smsAnalytics.tracker.logEvent(null, "disable_twoFA_tapped")
                // An error from the token fetch or the toggle first runs toggle step 3, then
                // re-emits the same error, so the failure callback still sees the original
                // throwable.
                val repository = viewModel.smsRepository
                val schedulers = viewModel.schedulers
                // onErrorResumeNext sits before the 15-second timeout, so a timeout skips that
                // fallback and reaches the failure callback (TwoFactorCallback kind 1). The timer runs on the io
                // scheduler.
                val disposable = repository.session.getAccessTokenSingle()
                        .flatMap { @Suppress("UNCHECKED_CAST") (SmsTwoFactorToggle(repository, 0)(it) as Single<SMSResponseDO>) }
                        .onErrorResumeNext { (SmsTwoFactorToggle(repository, 3)(it) as Completable).andThen(Single.error<SMSResponseDO>(it)) }
                        .timeout(15, TimeUnit.SECONDS, schedulers.ioScheduler())
                        .subscribeOn(schedulers.ioScheduler())
                        .observeOn(schedulers.mainThreadScheduler())
                        .subscribe(
                                { TwoFactorCallback(onTerminate, viewModel, 0)(it) },
                                { TwoFactorCallback(onTerminate, viewModel, 1)(it) }
                        )
                viewModel.addDisposable(disposable)
                return Unit
            }

            5 -> {
                var dialog = p1 as DialogInterface
                // Cancelling the disable popup restores the switch, which case 2 had already set
                // to off.
                fragment.viewModel.uiState.twoFactorState.enabled.set(true)
                return Unit
            }

            6 -> {
                var message = p1 as String
                // The error text arrives as p1; the popup has only an OK button.
                PopupHelper.showPopup(fragment.requireContext(), fragment.getString(R.string.error_popup_title), message, PopupButton(fragment.getString(R.string.popup_positive_ok)), null)
                return Unit
            }

            7 -> {
                var unit = p1 as Unit
                // The positive button is wired to case 3 of this class, and the negative one has
                // no handler.
                PopupHelper.showPopup(fragment.requireContext(), fragment.getString(R.string.error_popup_title), fragment.getString(R.string.sms_2fa_setup_sms_code_timeout), PopupButton(fragment.getString(R.string.popup_positive_retry), SecurityFragmentAction(fragment, 3)), PopupButton(fragment.getString(R.string.popup_negative_cancel)))
                return Unit
            }

            8 -> {
                var unit = p1 as Unit
                // Validation opens for disabling, with FINISH as its navigation action.
                fragment.findNavController().navigateTo(SecurityToValidateCodeAction(ValidateCodeArgs(AuthenticationAction.DISABLING, NavigationAction.FINISH)))
                return Unit
            }

            else -> {
                var unit = p1 as Unit
                // Every index other than 0 to 8 lands here and opens code request with the
                // settings screen as its source.
                fragment.findNavController().navigateTo(SecurityToRequestCodeAction(RequestCodeArgs(NavigationAction.FINISH, SmsSource.SETTINGS)))
                return Unit
            }

        }

    }
}
