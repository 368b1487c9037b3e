/*
 * Loads one estate item's details and publishes the screen state through a state flow. The whole
 * load chain is built and subscribed once in the constructor, and its disposable is handed to the
 * base class. Three sources are zipped: the suitability config, the account, and the details
 * fetched with an access token. RealSoldaNexCallbacks instances write the state on success, error,
 * retry and refresh.
 */
package app.realestate

import app.account.api.AccountDataSource
import app.apirequest.ApiContext
import app.config.ProductConfigRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeHelpers2
import app.ui.common.ComposeUtils
import app.ui.common.retryOnReasonsFromObservable
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RealSoldaNexViewModel(
    schedulers: SchedulerProvider,
    repository: ApiContext,
    configRepository: ProductConfigRepository,
    accountRepository: AccountDataSource,
    mapper: DetailsMapper,
    retryDelay: RetryDelay,
    args: RealSoldaNexArgs
) : BaseViewModel() {
    val args = args

    // relays
    val detailsRelay: PublishSubject<Unit>
    val refreshRelay: PublishSubject<Unit>

    // state
    val detailsLiveData: MutableStateFlow<RealEstateState>
    /**
     * This is the same object as detailsLiveData, exposed read-only to observers.
     */
    val stateLiveData: StateFlow<RealEstateState>
    val detailsMapper: DetailsMapper

    // init
    init {
        this.detailsRelay = PublishSubject.create()
        this.refreshRelay = PublishSubject.create()

        this.detailsLiveData = MutableStateFlow(ToggleState.instance)
        this.stateLiveData = detailsLiveData
        this.detailsMapper = mapper

        // initial configuration source
        val configurationSource = if (args.config.suitability.filled) {
            // Suitability already filled in the navigation args skips the config request;
            // fromCallable reads it only when subscribed.
            Single.fromCallable { this.args.config.suitability }
        } else {
            configRepository
                .getConfig()
                .map { configuration -> configuration.realEstateConfig.suitability }
                .subscribeOn(schedulers.io())
        }

        val accountSource = ComposeHelpers2.observeAccount(accountRepository, args.accountId).subscribeOn(schedulers.io())

        val isin = args.isin
        // The access token is fetched first and then used for the details request. Errors go to
        // the global handler, whose Single replaces the failed one in the chain.
        val realEstateObservable = repository.session.getAccessTokenSingle()
            .flatMap { session -> repository.loadDetails(session, isin) }
            .onErrorResumeNext { error -> repository.globalErrorHandler.handleSingleError(error) }
            .subscribeOn(schedulers.io())
            .doOnSuccess(RealSoldaNexCallbacks(this, 3))

        // Zip waits for all three sources and fails as soon as any one fails. Results arrive on
        // the main thread, so the callbacks write the state flow there.
        val details =
            Single.zip(
                    configurationSource,
                    accountSource,
                    realEstateObservable,
                    RealSoldaNexCombiner(this, 0))
                .observeOn(schedulers.mainThreadScheduler())

        val parametersObservable =
            details
                .doOnSuccess(RealSoldaNexCallbacks(this, 4))
                .doOnError(RealSoldaNexCallbacks(this, 0))

        // retries wait for the configured delay before loading again
        val currentLanguage = ComposeUtils.delayInitialLoad(
            detailsRelay.doOnNext(RealSoldaNexCallbacks(this, 1)),
            retryDelay
        )

        val errorEvents = refreshRelay.doOnNext(RealSoldaNexCallbacks(this, 2))
        // Nothing is requested until this subscribe call.
        val disposable = retryOnReasonsFromObservable(parametersObservable, currentLanguage, errorEvents).subscribe()

        addDisposable(disposable)
    }
}
