/*
 * Turns the personal-info screen's outcomes into UI actions on the fragment: closing the enclosing
 * signup sheet, moving to the legal step with the loaded documents, showing an error dialog, or
 * showing the country-prohibited sheet. The fragment subscribes to its view model's subjects and
 * routes each event to one of these methods, and an instance can also serve as a dialog callback.
 */
package com.pritatec.signup.ui.personal

import error.ErrorModel as Alert
import android.content.DialogInterface
import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import com.pritatec.signup.R
import com.pritatec.signup.ui.legal.SignupLegalArgs
import dialog.DialogButton
import app.ui.common.UiHelpers
import signupflow.SignupFlowDialogFragment as RegisterBottomSheet
import common.navController
import app.ui.common.navigateSafely as navigateSafe
import app.ui.common.requireValue

class PersonalInfoActions(
    private val fragment: PersonalInfoFragment,
    private val id: Int = 0,
) : (androidx.appcompat.app.AppCompatDialog) -> Any? {

    /** The leave-signup popup's confirm button (the binding's id 0): closes the whole signup. */
    override fun invoke(dialog: androidx.appcompat.app.AppCompatDialog): Any? = onDismiss(dialog)

    fun onDismiss(it: DialogInterface) {
        // Looks two parent levels up for the signup sheet; if either level is absent or of another
        // type, the safe cast yields null and nothing is dismissed.
        val registerBottomSheet = fragment.parentFragment?.parentFragment as? RegisterBottomSheet
        registerBottomSheet?.dismiss()
    }

    fun onDocsLoaded(docs: MarketplaceDocsResponseDO) {
        val navController = navController(fragment)
        // Carries the preregistration token and email from the nav args, plus the entered password
        // and the loaded documents, into the legal step.
        val args = SignupLegalArgs(
            fragment.args.args.preregistration.registrationToken,
            fragment.args.args.preregistration.email,
            requireValue(fragment.viewModel.passwordState.text),
            docs
        )
        val action = PersonalInfoFragmentDirections.actionPersonalInfoFragmentToSignupLegalFragment(args)
        navigateSafe(navController, action)
    }

    fun onError(alert: Alert) {
        val context = fragment.requireContext()
        val buttonText = fragment.getString(R.string.error_common_header)
        UiHelpers.showMessageDialog(context, alert.title, alert.message, DialogButton(buttonText) {}, null, true, null, false)
    }

    fun onCountryProhibited(it: Unit) {
        CountryProhibitedSheet().show(fragment.parentFragmentManager, "SignUpCountryProhibitedScreen")
    }
}
