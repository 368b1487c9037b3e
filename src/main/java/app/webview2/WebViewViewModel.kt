package app.webview2

import app.account.UserRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import overdue.FunctionAdapter

class WebViewViewModel(
    schedulers: SchedulerProvider,
    userRepository: UserRepository) : BaseViewModel() {

    val toWebViewSubject: PublishSubject<Any> = PublishSubject.create()
    val toErrorSubject: PublishSubject<Any> = PublishSubject.create()
    val state: WebViewState = WebViewState(toWebViewSubject, toErrorSubject)

    init {
        // The lookup starts as soon as the view model is built, not when a view subscribes.
        val observeUserDetails = userRepository.observeUserDetails()

        // Loads on the io scheduler and runs both callbacks on the main thread.
        val disposable = observeUserDetails
            .subscribeOn((schedulers as AppSchedulers).ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess(FunctionAdapter(CustomTabLoadCallback(this, 0), 8))
            .doOnError(FunctionAdapter(CustomTabLoadCallback(this, 1), 9))
            .subscribe()
        // Registered so the request is disposed together with the view model.
        addDisposable(disposable)
    }
}
