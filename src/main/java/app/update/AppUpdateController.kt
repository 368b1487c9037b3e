package app.update

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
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
     * Starts Play's update flow for [info]: the immediate (forced) one with request code 5626, the
     * flexible one with 5627, which UpdateActivity's onActivityResult tells apart.
     */
    fun startUpdate(info: AppUpdateInfo, force: Boolean, activity: Activity): Boolean =
        if (force) {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 5626)
        } else {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 5627)
        }
}
