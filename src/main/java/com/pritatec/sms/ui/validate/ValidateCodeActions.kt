/*
 * Performs the fragment-side work that the validation screen's streams ask for. It builds the view
 * model from injected dependencies and navigation arguments, shows error popups, navigates after
 * success, opens the welcome screen on logout, focuses the input, and dismisses or cancels the
 * screen. Outcomes are reported to the parent fragment manager under a key derived from the
 * authentication action. Only ENABLING and DISABLING have a key, so for any other action nothing
 * is reported. The class keeps no state except the fragment, and the fragment creates a fresh
 * instance for each subscription.
 */
package com.pritatec.sms.ui.validate

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pritatec.account.ui.security.pin.confirm.ConfirmPinLambdas
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterArgs
import com.pritatec.data.user.model.AuthenticationAction
import com.pritatec.sms.R
import error.ErrorModel
import app.ui.common.navigateSafely
import setup.PinCodePath
import app.popup.PopupButton
import popup.showPopup
import app.events.GlobalTriggers
import app.login.launcher.WelcomeIntentFactory
import app.scheduler.SchedulerProvider
import app.sms.SmsAnalytics
import app.twofactor2.TwoFactorRepository

class ValidateCodeActions(private val fragment: ValidateCodeFragment) {

    // Builds the view model from the injected providers and the navigation arguments.
    fun createViewModel(args: ValidateCodeFragmentArgs): ValidateCodeViewModel {
        // The injectors hand the screen a ValidateCodeViewModelProvider: schedulers, the two-factor
        // repository, the SMS analytics and the global triggers, in this order.
        val dependencies = (fragment.vmFactory as ValidateCodeViewModelProvider).dependencies
        val authenticationAction = args.args.authenticationAction
        // Each `as` cast throws ClassCastException if a provider returns another type, so the
        // order of the dependencies must match the order of these parameters.
        return ValidateCodeViewModel(
            dependencies.primary.get() as SchedulerProvider,
            dependencies.secondary.get() as TwoFactorRepository,
            dependencies.tertiary.get() as SmsAnalytics,
            dependencies.quaternary.get() as GlobalTriggers,
            authenticationAction
        )
    }

    /**
     * The popup shows the error's title and message unchanged, with a single OK button.
     */
    fun showErrorPopup(errorModel: ErrorModel) {
        val context = fragment.requireContext()
        context.showPopup(
            title = errorModel.title,
            message = errorModel.message,
            positiveBtn = PopupButton(
                text = fragment.getString(R.string.ok),
                action = ConfirmPinLambdas(27)
            )
        )
    }

    fun onSuccessValidation(unit: Unit) {
        // The when covers both enum values, so adding a NavigationAction forces a new branch here.
        when (fragment.argsLazy.value.args.navigationAction) {
            NavigationAction.SETUP_PIN -> {
                val navController = fragment.findNavController()
                val args = PinCodeEnterArgs(PinCodePath.OVERVIEW)
                navController.navigateSafely(
                    ValidateCodeFragmentDirections.actionValidateCodeFragmentToSetupPinFragment(args)
                )
            }

            NavigationAction.FINISH -> {
                // With DISABLING, the result is set under "KEY_VALIDATE_2FA_DISABLE" with a bundle
                // that maps that same key to SUCCESS.
                requestKey(fragment.argsLazy.value.args.authenticationAction)?.let {
                    fragment.parentFragmentManager.setFragmentResult(it, bundleOf(it to DialogResult.SUCCESS))
                }

                // Both pops are inclusive. They remove procedureLandingFragment and then sideMenu
                // along with everything above each. A destination that is not on the back stack
                // leaves the stack unchanged.
                fragment.findNavController().popBackStack(R.id.procedureLandingFragment, true)
                fragment.findNavController().popBackStack(R.id.sideMenu, true)
            }
        }
    }

    fun onLogout(errorModel: ErrorModel) {
        val context = fragment.requireContext()
        // The welcome activity is started on top. This fragment is not closed here.
        val intent = WelcomeIntentFactory.createIntent(context, errorModel)
        fragment.startActivity(intent)
    }

    fun focusCodeInput(unit: Unit) {
        fragment.focusCodeInput()
    }

    /**
     * Only navigates up and sets no fragment result, unlike cancelValidation.
     */
    fun finishValidation(unit: Unit) {
        fragment.findNavController().navigateUp()
    }

    /**
     * Reports UNKNOWN, while cancelling the dialog itself reports FAILURE from the fragment's
     * onCancel.
     */
    fun cancelValidation(unit: Unit) {
        requestKey(fragment.argsLazy.value.args.authenticationAction)?.let {
            fragment.parentFragmentManager.setFragmentResult(it, bundleOf(it to DialogResult.UNKNOWN))
        }

        fragment.findNavController().popBackStack(R.id.procedureLandingFragment, true)
        fragment.findNavController().popBackStack(R.id.sideMenu, true)
    }

    // Fragment result key under which the outcome of the given action is reported.
    private fun requestKey(action: AuthenticationAction): String? =
        when (action) {
            AuthenticationAction.ENABLING -> "KEY_VALIDATE_2FA_ENABLE"
            AuthenticationAction.DISABLING -> "KEY_VALIDATE_2FA_DISABLE"
            else -> null
        }
}
