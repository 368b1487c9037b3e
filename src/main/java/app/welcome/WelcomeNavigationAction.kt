/*
 * The index fixed at construction picks one navigation away from the welcome screen. The function
 * is invoked with a trigger's value and returns Unit in every branch. Each branch works on the
 * triggerState of the activity's view model before it starts the next screen.
 */
package app.welcome

import android.content.Intent
import com.pritatec.login.auth.ui.WelcomeActivity
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import com.pritatec.suicide.ui.SuicideActivity
import com.pritatec.update.ui.UpdateActivity

class WelcomeNavigationAction(
    val welcomeActivity: WelcomeActivity,
    val actionIndex: Int
) : (Any?) -> Any {

    // Each index consumes its trigger and opens the matching screen; any index above 2 opens the suicide screen.
    override fun invoke(p1: Any?): Any {
        val welcomeActivity = welcomeActivity

        when (actionIndex) {
            0 -> {
                welcomeActivity.viewModel.triggerState.pinUserTrigger.consume()
                // Biometry defaults to shown when the launching intent lacks this extra; the value
                // is forwarded under the key the PIN screen reads.
                val showBiometry = welcomeActivity.intent.getBooleanExtra("KEY_SHOW_BIOMETRY_ONCE_READY", true)
                val intent = Intent(welcomeActivity, PinCodeLoginActivity::class.java)
                intent.putExtra("KEY_SHOW_BIOMETRY_ONCE_READY", showBiometry)
                welcomeActivity.startActivity(intent)
                welcomeActivity.overridePendingTransition(2130772005, 2130772006)
            }
            1 -> {
                welcomeActivity.viewModel.triggerState.tutorialTrigger.consume()
                welcomeActivity.startActivity(Intent(welcomeActivity, TutorialActivity::class.java))
            }
            2 -> {
                // Only this branch reads p1. A value that is not a Boolean fails the cast, and a
                // null passes the cast but makes the !! below throw after the trigger has already
                // been consumed.
                val force = p1 as Boolean?
                welcomeActivity.viewModel.triggerState.updateTrigger.consume()
                val forceUpdate = force!!
                val intent = Intent(welcomeActivity, UpdateActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // When force is true, the update screen starts in a cleared new task, so nothing
                // remains beneath it; false leaves the existing task in place. For example,
                // WelcomeViewModel.onErrorTriggered sets true, which gives a cleared task and
                // KEY_FORCE true.
                if (forceUpdate) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                intent.putExtra("KEY_FORCE", forceUpdate)
                welcomeActivity.startActivity(intent)
                welcomeActivity.overridePendingTransition(2130772030, 2130772030)
            }
            else -> {
                // Negative indices land here too, and the suicide screen always starts in a
                // cleared new task.
                welcomeActivity.viewModel.triggerState.suicideTrigger.consume()
                val intent = Intent(welcomeActivity, SuicideActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                welcomeActivity.startActivity(intent)
                welcomeActivity.overridePendingTransition(2130772030, 2130772030)
            }
        }
        return Unit
    }

}
