package app.update

import io.reactivex.rxjava3.core.SingleSource
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class AppUpdateChecker(val appUpdateManager: AppUpdateManager) : SingleSource<AppUpdateInfo> {
    /**
     * Hands the subscriber's success and error methods to the update manager as its two
     * callbacks.
     */
    override fun subscribe(subscriber: SingleObserver<in AppUpdateInfo>) {
        subscriber.onSubscribe(Disposable.empty())
        appUpdateManager.appUpdateInfo.addOnSuccessListener(subscriber::onSuccess).addOnFailureListener(subscriber::onError)
    }
}
