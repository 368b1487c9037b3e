/*
 * Loads the legal documents once when the presenter is built, turns the response into rows and
 * keeps them in a shared list state that the screen reads. The repository call is subscribed on
 * the io scheduler. The mapping and the callbacks run on the main thread. The loading flag is
 * cleared however the stream ends. Errors go to a callback, and retrying is driven by an
 * observable built from the state's try-again clicks and the retry delay. The subscription is
 * handed to the base view model.
 */
package app.legal.lambdas

import app.R
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeUtils
import app.ui.common.retryWithDelayFromObservable
import app.dialog.model.ItemListStateImpl
import com.pritatec.docs.network.model.MarketplaceDocsResponseDO
import data.remote.AuthRepository

import retry.RetryDelay

class LegalDocsPresenter(
        docsRepository: AuthRepository,
        schedulers: SchedulerProvider,
        retryDelay: RetryDelay

) : BaseViewModel()  {

    val disposables3 = ItemListStateImpl()

    /** The screen's list state: the document rows, the loading flag, the error dialog and its try-again clicks. */
    val state: ItemListStateImpl get() = disposables3

    init {

            val documents = docsRepository.loadDocuments()
            // subscribeOn moves the repository work off the main thread, and observeOn puts map
            // and the later callbacks on it; the callbacks take indices 0, 1 and 2 in order.
            val single = documents
                    .doOnSubscribe { LegalViewModelCallback(this, 0).invoke(it) }
                    .doFinally { state.loading.set(false) }
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThreadScheduler())
                    .map { legalItems(it as MarketplaceDocsResponseDO) }
                    .doOnSuccess { LegalViewModelCallback(this, 1).invoke(it) }
                    .doOnError { LegalViewModelCallback(this, 2).invoke(it) }
                    .retryWithDelayFromObservable(ComposeUtils.delayInitialLoad(disposables3.tryAgainClicks, retryDelay))
                    .subscribe()

          addDisposable(single)
    }

    /** One row per document the server links, in a fixed order; every row but the last is underlined. */
    private fun legalItems(docs: MarketplaceDocsResponseDO): List<LegalItem> {
        // Null links are dropped, so if privacyPolicy and rafTerms are null, three pairs remain in
        // the order shown.
        val links = listOf(
            docs.terms to R.string.legal_terms_and_conditions,
            docs.privacyPolicy to R.string.legal_privacy_policy,
            docs.userAgreement to R.string.legal_user_agreement,
            docs.regulatoryDisclosures to R.string.regulatory_disclosures_title,
            docs.rafTerms to R.string.legal_raf_terms,
        ).mapNotNull { (link, title) -> link?.let { it to title } }
        // With three links lastIndex is 2, so underline is true, true, false; a single link gives
        // false, and no links give an empty list.
        return links.mapIndexed { index, (link, title) -> LegalItem(link, title, index < links.lastIndex) }
    }
}
