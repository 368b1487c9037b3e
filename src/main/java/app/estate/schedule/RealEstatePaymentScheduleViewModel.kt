package app.estate.schedule

import app.apirequest.ApiContext
import app.data.api.ApiRequestTransformer
import app.estate.schedule.ResultModel as PaymentScheduleViewState
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleArgs
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model for real estate payment schedule screen.
 */
class RealEstatePaymentScheduleViewModel(
    schedulers: SchedulerProvider,
    repository: ApiContext,
    val mapper: PaymentScheduleMapper,
    retryDelay: RetryDelay,
    args: RealEstatePaymentScheduleArgs
) : BaseViewModel() {

    // Emits when the schedule should be loaded again
    val subject = PublishSubject.create<Unit>()

    /**
     * The state starts as EmptyState, and every reload request sets it back to EmptyState before
     * loading again.
     */
    val stateRelay = MutableStateFlow<PaymentScheduleViewState>(
        EmptyState.instance
    )

    val state: StateFlow<PaymentScheduleViewState> = stateRelay

    init {
        val accountId = args.accountId
        val isin = args.isin
        // The schedule request runs only after the session emits; errors are passed through
        // the global error handler before the retry logic sees them.
        val schedule = repository.session.getAccessTokenSingle()
            .flatMap { token -> repository.apiClient.let { it.apiHelper.withNetworkCheck(it.apiConfig.getPaymentSchedule(it.apiHelper.latinCode(), ApiRequestTransformer.bearer(token), isin)) } }
            .onErrorResumeNext { repository.globalErrorHandler.handleSingleError(it) }

        // Emissions of subject, wrapped by delayInitialLoad with retryDelay, drive later loads;
        // the disposable is tied to the view model.
        addDisposable(
            retryOnReasonsFromObservable(
                schedule
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .map { mapper.map(it) }
                    .doOnSuccess { stateRelay.value = it }
                    .doOnError {
                        // Any error shows ErrorState, not retrying.
                        stateRelay.value = ErrorState(false)
                    },
                subject.doOnNext { stateRelay.value = EmptyState.instance }.delayInitialLoad(retryDelay)
            ).subscribe()
        )
    }
}
