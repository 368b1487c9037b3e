package com.pritatec.docs.ui

import app.ui.base.BaseViewModel
import retry.RetryDelay
import app.dialog.model.ItemListStateImpl
import data.remote.AuthRepository
import app.ui.common.retryWithDelayFromObservable
import app.ui.common.withRetryDelay
import app.scheduler.SchedulerProvider
import app.ui.state.ListFunction
import app.ui.state.UiEvent
import app.ui.state.ViewState
import app.ui.state.WelnoNoFragmentBinding as StateMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

class DocsViewModel(
    private val schedulers: SchedulerProvider,
    docsRepository: AuthRepository,
    val mapper: StateMapper,
    retryDelay: RetryDelay,
    args: DocsArgs
) : BaseViewModel() {

    // The documents of the screen's type, each request made with the session's access token.
    private val documents: Single<*> = when (args.type) {
        DocsArgs.Type.CESSION_AGREEMENTS -> docsRepository.loadCessionContracts()
        DocsArgs.Type.REGULATORY_DISCLOSURES -> docsRepository.loadRegulatoryDocuments()
        DocsArgs.Type.BASE_PROSPECTUS -> docsRepository.refreshSession()
    }

    /** The rows, loading flag and error of the list; the layout binds it as the content state. */
    val pageSubject = ItemListStateImpl()

    val contentState: ItemListStateImpl
        get() = pageSubject

    /** The links of the documents the user taps, for the screen to open. */
    val linkClicks: PublishSubject<String> = PublishSubject.create()

    init {
        // ListFunction's steps: 0 shows loading, 1 maps the response to rows, 2 publishes them,
        // 3 shows the error; loading ends with either outcome; a try-again click (after the retry delay) loads again.
        val disposable = (documents as Single<Any>)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { ListFunction(this, 0).invoke(it) }
            .map { ListFunction(this, 1).invoke(it)!! }
            .doOnError { ListFunction(this, 3).invoke(it) }
            .doAfterTerminate { pageSubject.loading.set(false) }
            .retryWithDelayFromObservable(pageSubject.tryAgainClicks.withRetryDelay(retryDelay))
            .subscribe({ ListFunction(this, 2).invoke(it) }, { })
        addDisposable(disposable)
    }

    fun onItemClicked(item: ViewState) {
        if (item is UiEvent) linkClicks.onNext(item.url)
    }
}
