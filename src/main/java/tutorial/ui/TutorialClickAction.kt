/*
 * A function object whose kind picks its action. Kind 0 shows a PlaceholderFragment dialog. Any
 * other value shows the sign-up dialog when the sign-up flag allows it, or a message otherwise.
 */
package tutorial.ui

import app.login.PlaceholderFragment
import app.ui.common.WelcomeUi
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import app.ui.common.UiHelpers
import signupflow.SignupFlowDialogFragment as SignUpFragment

internal class TutorialClickAction(
    private val activity: TutorialActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> WelcomeUi.showDialog(PlaceholderFragment(), activity.supportFragmentManager)
            else -> {
                val signUpConfig = activity.tutorialDependency
                // The local flag falls back to the remote "signup" value.
                val remoteEnabled = signUpConfig.remoteConfig.getBoolean("signup")
                // A stored local value wins over the remote one; for example, signup_local stored
                // as false shows the message even when remote "signup" is true.
                if (signUpConfig.storage.getBoolean("signup_local", remoteEnabled)) {
                    WelcomeUi.showDialog(SignUpFragment(), activity.supportFragmentManager)
                } else {
                    UiHelpers.showMessage(activity, R.string.signup_disabled)
                }
            }
        }
    }
}
