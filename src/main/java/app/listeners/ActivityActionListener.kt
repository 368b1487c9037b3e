package app.listeners

import android.app.Activity
import android.view.View
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Click listener of the main screen's snackbar actions, chosen by [kind]. Kind 14 is the "restart"
 * action shown once an in-app update has been downloaded: it lets Play install the update and
 * restart the app.
 */
class ActivityActionListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            14 -> AppUpdateManagerFactory.create(activity).completeUpdate()
            else -> throw IllegalArgumentException("Unknown action kind $kind")
        }
    }
}
