/*
 * Loads the ETF creation screen once, when the view model is constructed, and publishes the result
 * as a state flow. The product config and the create-ETF data for args.accountId are fetched
 * together, combined by the mapper, and posted on the main thread. Any failure becomes an
 * ErrorState that holds tryAgainSignal. Each emission on tryAgainSignal marks the state as
 * retrying and runs the load again.
 */
package app.etf.strategy

import app.analytics4.AnalyticsTracker
import app.config.ProductConfigRepository as ConfigRepository
import app.data.api.ApiRequestTransformer
import app.provider.StrategyLazyHolder
import app.remote.Dependencies
import app.remote.apiCaller
import app.remote.apiService
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeUtils
import app.ui.common.retryOnReasonsFromObservable
import com.pritatec.etfs.ui.create.EtfCreateArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class EtfCreateViewModel(
    val schedulers: SchedulerProvider,
    val repository: Dependencies,
    configRepository: ConfigRepository,
    private val mapper: EtfCreateMapper,
    private val analytics: AnalyticsTracker,
    private val dataChangesPublisher: StrategyLazyHolder,
    retryDelay: RetryDelay,
    val args: EtfCreateArgs,
) : BaseViewModel() {

    // state
    private val mutableState = MutableStateFlow<EtfState>(InitialState)
    /**
     * Read-only view for the UI; it holds InitialState until the first load result arrives.
     */
    val state: StateFlow<EtfState> = mutableState

    /**
     * Try-again clicks go here; both places that build an ErrorState pass this same subject, so
     * the UI can emit on it.
     */
    val tryAgainSignal = PublishSubject.create<Unit>()

    init {
        Single.zip(
            configRepository.getConfig()
                .map { it.etfConfig }
                .subscribeOn(schedulers.io()),
            repository.session.getAccessTokenSingle()
                .flatMap { token ->
                    val api = repository.apiClient
                    // The API call needs the access token, so it is chained after the token Single
                    // and sent with a bearer header.
                    api.apiCaller.transformSingle(api.apiService.getCreateEtfData(api.apiCaller.clientHeader(), ApiRequestTransformer.bearer(token), args.accountId))
                }
                .onErrorResumeNext { repository.globalErrorHandler.handleSingleError(it) }
                .subscribeOn(schedulers.io()),
            { config, data -> mapper.mapContent(config, data) }
        ).observeOn(schedulers.mainThread())
            .onErrorReturn { ErrorState(false, tryAgainSignal) }
            .retryOnReasonsFromObservable(
                ComposeUtils.delayInitialLoad(
                    tryAgainSignal
                        .doOnNext { mutableState.value = ErrorState(true, tryAgainSignal) },
                    retryDelay
                )
            )
            .subscribe { mutableState.value = it }
            .also { addDisposable(it) }
    }
}
