/*
 * Reacts to events on the existing-PIN screen, with the branch fixed by kind at construction and
 * the result always Unit. Every branch works through the held fragment: its analytics manager,
 * child fragment manager, context, strings and nav controller.
 */
package app.security.pin

import account.security.SecurityToNewPinAction
import app.popup.PopupButton
import app.popup.PopupHelper
import app.ui.common.NavigationActions
import androidx.navigation.fragment.findNavController
import com.pritatec.account.ui.security.pin.existing.EnterExistingPinFragment
import com.pritatec.data.common.model.ErrorDO
import app.bootstrap2.NotificationTokenFragment

// kind 0 confirms the pin change, 1 shows an error popup, any other opens the new-pin screen.
class ExistingPinCallback(val fragment: EnterExistingPinFragment, val kind: Int) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                // Kind 0 ignores its input.
                fragment.analyticsManager.logEvent(null, "pin_change_confirmed")
                NotificationTokenFragment().show(fragment.childFragmentManager, null)
            }
            1 -> {
                // Kind 1 needs an ErrorDO as input, or the cast throws ClassCastException. A null
                // title falls back to the something_went_wrong string.
                val error = input as ErrorDO
                val host = fragment
                PopupHelper.showPopup(host.requireContext(), error.title ?: host.getString(R.string.something_went_wrong), error.message, PopupButton(host.getString(R.string.okay)))
            }
            else -> {
                // navigateBack runs before the navigation. The input must be a String, which is
                // passed into SecurityToNewPinAction.
                fragment.navigateBack()
                NavigationActions.navigateSafely(fragment.findNavController(), SecurityToNewPinAction(input as String))
            }
        }
        return Unit
    }
}
