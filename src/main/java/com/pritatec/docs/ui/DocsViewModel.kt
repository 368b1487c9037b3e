package com.pritatec.docs.ui

import app.ui.base.BaseViewModel
import retry.RetryDelay
import app.dialog.model.ItemListStateImpl
import data.remote.AuthRepository
import app.ui.common.retryWithDelayFromObservable
import app.scheduler.SchedulerProvider
import app.ui.state.LoadingState
import state.StateMapper

class DocsViewModel(
    private val schedulers: SchedulerProvider,
    docsRepository: AuthRepository,
    val mapper: StateMapper,
    retryDelay: RetryDelay,
    args: DocsArgs
) : BaseViewModel() {

    private val documents = when (args.type) {
        // The access token is fetched first, so the documents request runs only after it succeeds;
        // an error from either step goes to the recover call.
        DocsArgs.Type.CESSION_AGREEMENTS -> docsRepository.session.getAccessTokenSingle()
            .flatMap { docsRepository.getCessionAgreements() }
            .onErrorResumeNext { error -> docsRepository.recoverCessionAgreements(error) }
            .map { data -> toAdapters(data.content) }
        DocsArgs.Type.REGULATORY_DISCLOSURES -> docsRepository.session.getAccessTokenSingle()
            .flatMap { docsRepository.getRegulatoryDisclosures() }
            .onErrorResumeNext { error -> docsRepository.recoverRegulatoryDisclosures(error) }
            .map { data -> toAdapters(data.content) }
        // No separate token step here; refreshSession supplies the data directly.
        DocsArgs.Type.BASE_PROSPECTUS -> docsRepository.refreshSession()
            .map { data -> toBaseProspectusAdapters(data.content) }
    }

    // 20 placeholder rows shown until the documents arrive
    val pageSubject = ItemListStateImpl().also {
        it.items.onNext(List(20) { index -> LoadingState(index) })
    }

    init {
        // Only real results replace the placeholder rows. A failure becomes a one-row failed page
        // when the mapper gives one; otherwise it is rethrown and reaches the state error.
        val disposable = documents.subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSuccess { result -> pageSubject.items.onNext(result) }
            .onErrorReturn { error ->
                mapper.toFailedPage(error)?.let { adapter -> listOf(adapter) } ?: throw error
            }
            .map { result -> mapper.toLoadedState(result) }
            .doAfterSuccess { state -> pageSubject.state.onNext(state) }
            .doOnError { error -> pageSubject.state.onError(error) }
            .retryWithDelayFromObservable(pageSubject)
            .subscribe()
        addDisposable(disposable)
    }
}
