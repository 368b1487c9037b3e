/*
 * Reacts to outcomes of the email screen by mode: mode 0 navigates to the personal-info screen
 * with the given args, and any other mode shows the given ErrorModel in a popup.
 */
package app.signup.email

import com.pritatec.signup.ui.email.EnterEmailFragment
import com.pritatec.signup.ui.personal.PersonalInfoArgs
import androidx.navigation.fragment.findNavController
import common.navigateTo
import error.ErrorModel
import app.popup.PopupButton
import app.popup.PopupHelper

class EnterEmailActionHandler(val fragment: EnterEmailFragment, val mode: Int) : (Any) -> Any {
    override operator fun invoke(it: Any): Any {
        when (mode) {
            0 -> navigateTo(fragment.findNavController(), EnterEmailToPersonalInfoAction(it as PersonalInfoArgs))
            else -> {
                val errorModel = (it as ErrorModel)
                val context = fragment.requireContext()
                val titleStr = errorModel.title
                val messageStr = errorModel.message
                // The popup's single button takes its label from a string resource and has an
                // empty click action.
                val str = fragment.getString(2132018972)
                val button: PopupButton = PopupButton(str) {}
                PopupHelper.showPopup(context, titleStr, messageStr, button, null)
            }
        }
        return Unit
    }
}
