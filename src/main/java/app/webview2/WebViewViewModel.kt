/*
 * Starts one user-details request when constructed and passes the success value or the error to
 * CustomTabLoadCallback, variants 0 and 1. state exposes the two subjects that the dialog
 * subscribes to.
 */
package app.webview2

import app.account.UserRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel

class WebViewViewModel(
    schedulers: SchedulerProvider,
    userRepository: UserRepository) : BaseViewModel() {

    /**
     * PublishSubject does not replay, so anything emitted before the dialog subscribes is lost.
     */
    @JvmField val toWebViewSubject: PublishSubject<Any> = PublishSubject.create()
    @JvmField val toErrorSubject: PublishSubject<Any> = PublishSubject.create()
    val state: WebViewState = WebViewState(toWebViewSubject, toErrorSubject)

    init {
        val observeUserDetails = userRepository.observeUserDetails()

        // The request runs on the I/O scheduler and its callbacks run on the main thread, where
        // the dialog's subscribers receive emissions without switching threads.
        val disposable = observeUserDetails
            .subscribeOn((schedulers as AppSchedulers).ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess { CustomTabLoadCallback(this, 0).invoke(it) }
            .doOnError { CustomTabLoadCallback(this, 1).invoke(it) }
            .subscribe()
        // Registered with BaseViewModel.
        addDisposable(disposable)
    }
}
