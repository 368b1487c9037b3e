package app.update

import android.content.Context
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
}
