/*
 * Loads the offers open for investment and exposes the screen state as a flow. Construction starts
 * one request chain: it fetches a token, calls the offers endpoint, maps the result through
 * OffersViewModelSteps, and stores either content or an error. errorSubject and successSubject are
 * the inputs that trigger another run. The state is EmptyState until the first result arrives.
 */
package app.estate.invest

import app.apirequest.ApiContext
import app.data.api.ApiRequestTransformer
import app.ui.base.BaseViewModel
import com.pritatec.estate.ui.RealEstateArgs
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retry.RetryDelay
import app.scheduler.SchedulerProvider

class RealEstateAvailableViewModel(

    schedulers: SchedulerProvider,
    repository: ApiContext,
    val mapper: OfferMapper,
    retryDelay: RetryDelay,
    val args: RealEstateArgs,
) : BaseViewModel() {

    val errorSubject: PublishSubject<Unit> = PublishSubject.create()

    val successSubject: PublishSubject<Unit> = PublishSubject.create()

    val state = MutableStateFlow<InvestmentModel>(EmptyState.INSTANCE)

    /**
     * This is a read-only view of the same flow for the UI; writes go only through state.
     */
    val uiState: StateFlow<InvestmentModel> = state

    init {
        val steps = OffersViewModelSteps(this)
        // An access token is fetched first, and the offers call runs only after it arrives; any
        // failure passes through the global error handler.
        val offers = repository.session.getAccessTokenSingle()
            .flatMap { token -> repository.apiClient.let { it.apiHelper.withNetworkCheck(it.apiConfig.getPrimaryAvailable(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token))) } }
            .onErrorResumeNext { repository.globalErrorHandler.handleSingleError(it) }

        // The work runs on the IO scheduler and results return on the main thread, so mapping and
        // every state write happen there.
        val request = offers
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .map { it.offers }
            .map(steps::map)
            .doOnSuccess(steps::setContent)
            .doOnError(steps::setError)

        // A retry request shows the error state again until the reload finishes
        val retry = errorSubject
            .doOnNext { steps.setNoContent() }
            .delayInitialLoad(retryDelay)

        // Each successSubject emission first marks the shown content as refreshing, then passes
        // on.
        val refresh = successSubject
            .doOnNext { steps.onStart() }

        addDisposable(
            request
                .retryOnReasonsFromObservable(retry, refresh)
                .subscribe(),
        )
    }
}
