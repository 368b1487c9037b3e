package app.update

import Te.p_2
import io.reactivex.rxjava3.core.SingleSource as q_2
import com.google.android.play.core.appupdate.AppUpdateManager

class AppUpdateChecker(val appUpdateManager: AppUpdateManager) : q_2 {
    /**
     * Hands the subscriber's dispatch and error methods to the update manager as its two
     * callbacks.
     */
    override fun a(subscriber: p_2) {
        appUpdateManager.b().g(subscriber::dispatch).e(subscriber::error)
    }
}
