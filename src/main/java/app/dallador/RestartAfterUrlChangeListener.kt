/*
 * Handles a dialog button press by saving the endpoint selected in the hosting DallaDorFragment.
 * It then relaunches the app's launch activity in a fresh task and ends the current process.
 */
package app.dallador

import android.content.DialogInterface
import android.content.Intent
import com.pritatec.dev.config.ui.endpoints.DallaDorFragment

class RestartAfterUrlChangeListener(
    private val fragment: DallaDorFragment,
) : DialogInterface.OnClickListener {

    // save new url then restart app
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.apiConfigManager.saveEndPointUrl(fragment.selectedEndpoint)
        val context = fragment.requireActivity()
        val packageManager = context.packageManager
        val packageName = context.packageName
        // Throws when the package declares no launch activity, which leaves the new URL saved but
        // the app not restarted.
        val activity = packageManager.getLaunchIntentForPackage(packageName)
            ?: throw IllegalStateException(
                "Unable to determine default activity for $packageName. " +
                    "Does an activity specify the DEFAULT category in its intent filter?"
            )
        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(activity)
        // Ends the process right after starting the activity, so no in-memory state carries over
        // into the relaunched app.
        Runtime.getRuntime().exit(0)
    }
}
