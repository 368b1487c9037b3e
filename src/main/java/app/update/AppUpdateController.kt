package app.update

import android.content.Context
import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import of.b_2

class AppUpdateController(context: Context) {

    val updateSubject: b_2<Int> = b_2()
    /**
     * The same instance as updateSubject, not a copy.
     */
    val updateEvents = updateSubject
    val appUpdateManager by lazy { AppUpdateManagerFactory.create(context) }

    init {
        // Using appUpdateManager here forces the lazy creation during construction.
        appUpdateManager.d(InstallStateListener(this))
    }

    /**
     * Starts Play's update flow for [info]: a forced update blocks the app until it is installed (immediate) and
     * answers [activity] under request code 5626; a suggested one downloads in the background (flexible) and answers
     * under 5627, the codes UpdateActivity.onActivityResult tells apart.
     */
    fun startUpdate(info: AppUpdateInfo, force: Boolean, activity: Activity) {
        val type = if (force) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        appUpdateManager.startUpdateFlowForResult(info, type, activity, if (force) 5626 else 5627)
    }
}
