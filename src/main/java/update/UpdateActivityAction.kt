/*
 * Wraps one of two UpdateActivity actions as a no-argument function: kind 0 shows the forced-exit
 * message, and any other kind shows the update dialog only while the update is forced.
 */
package update

import com.pritatec.update.R
import com.pritatec.update.ui.UpdateActivity
import messages.showMessage

/**
 * Runs one of the [UpdateActivity] actions; [kind] selects which one.
 */
class UpdateActivityAction(val activity: UpdateActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val message = activity.getString(R.string.update_force_exit_message)
                activity.showMessage(message)
            }

            else -> activity.apply {
                if (isForce) {
                    showUpdateDialog()
                }
            }
        }
    }
}
