package com.pritatec.bonds.ui.dashboard

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.base.BaseViewModel
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.data.session.SessionManager
import app.ui.common.ComposeUtils
import app.ui.common.retryOnReasons
import app.provider.StrategyLazyHolder
import app.bonds.order.Cancel
import app.data.api.ApiRequestTransformer
import app.dispatch3.AppDependencies
import app.dispatch3.BondRepositoryBase
import app.dispatch3.BondsLoader
import com.pritatec.bonds.network.model.BondIdentifier
import com.pritatec.bonds.network.model.BondsInvestedItemDO
import com.pritatec.bonds.network.model.BondsPortfolioDO
import com.pritatec.bonds.network.model.BondsScheduledItemDO
import com.pritatec.bonds.ui.dashboard.DashboardFormatters
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retry.RetryDelay
import app.scheduler.SchedulerProvider

/**
 * Loads three bond sections for args.accountId into one DashboardState; dataChangesPublisher is
 * public because a cancelled order is told on it.
 */
class BondsDashboardViewModel(
	val schedulers: SchedulerProvider,
	val repository: BondRepositoryBase,
	val mapper: DashboardFormatters,
	dataChanges: StrategyLazyHolder,
	val dataChangesPublisher: StrategyLazyHolder,
	retryDelay: RetryDelay,
	val args: BondsArgs,
) : BaseViewModel() {

	/** Try-again clicks of the error state. */
	val intentSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

	/** Pull-to-refresh swipes. */
	val retrySubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

	/**
	 * Starts in the loading state so the screen has a value before the first load ends; stateView
	 * is this same instance.
	 */
	val state2 = MutableStateFlow<DashboardState>(DashboardLoadingState.instance)

	val stateView = state2

	// repository must be AppDependencies with a SessionManager session, otherwise construction
	// fails with ClassCastException.
	private val dependencies = repository as AppDependencies

    init {
        // Each section asks for its own token, loads for the account (BondsLoader kinds 1
        // portfolio, 3 invested, 0 scheduled) and hands a failure to the global error handler.
        val portfolioSingle = load<BondsPortfolioDO>(1)
        val investedSingle = load<List<BondsInvestedItemDO>>(3)
        val scheduledSingle = load<List<BondsScheduledItemDO>>(0)

        // Combines the three results into the dashboard content on the main scheduler; a failure
        // in any section logs and replaces the whole state with DashboardErrorState(false).
        val combinedSingle = Single.zip(portfolioSingle, investedSingle, scheduledSingle) { portfolio, invested, scheduled ->
            mapDashboard(portfolio, invested, scheduled)
        }
            .observeOn(schedulers.mainThreadScheduler())
            .doOnSuccess { ViewModelCallback(this, 2)(it) }
            .doOnError { ViewModelCallback(this, 3)(it) }

        // A try-again click shows the retrying error state, then reloads after the retry delay.
        val delayedRetry = ComposeUtils.delayInitialLoad(intentSubject.doOnNext { ViewModelCallback(this, 4)(it) }, retryDelay)
        // A data change resets the screen to loading, dropping the shown content.
        val dataChangesDoOnNext = dataChanges.createdAtLazy.doOnNext { ViewModelCallback(this, 0)(it) }
        // A refresh keeps the current content and only sets isRefreshing, so values stay visible
        // during the reload.
        val refreshDoOnNext = retrySubject.doOnNext { ViewModelCallback(this, 1)(it) }

        // The single subscription is registered with addDisposable so it ends with this ViewModel.
        addDisposable(combinedSingle.retryOnReasons(delayedRetry, dataChangesDoOnNext, refreshDoOnNext).subscribe())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> load(kind: Int): Single<T> =
        (dependencies.session as SessionManager).getAccessTokenSingle()
            .flatMap { BondsLoader(dependencies, args.accountId, kind).invoke(it) as Single<T> }
            .onErrorResumeNext { dependencies.globalErrorHandler.handleSingleError(it) }
            .subscribeOn(schedulers.ioScheduler())

    /**
     * Cancels a scheduled order (a V1 note-series order or a V2 bond order); once cancelled, both
     * data-change streams are told, so this dashboard and the others reload. A failure goes
     * through the global error handler.
     */
    fun cancelOrder(cancel: Cancel) {
        val client = dependencies.apiClient
        val transformer = client.requestTransformer
        val cancelled = (dependencies.session as SessionManager).getAccessTokenSingle()
            .flatMapCompletable { token ->
                val bearer = ApiRequestTransformer.bearer(token)
                when (cancel.identifier) {
                    is BondIdentifier.V1 -> transformer.withNetworkCheckCompletable(
                        client.apiClient.cancelNoteSeriesOrder(transformer.getLanguageCode(), bearer, cancel.orderId))
                    is BondIdentifier.V2 -> transformer.withNetworkCheckCompletable(
                        client.apiClient.cancelBondOrder(transformer.getLanguageCode(), bearer, cancel.orderId))
                }
            }
            .onErrorResumeNext { dependencies.globalErrorHandler.handleError(it).andThen(Completable.error(it)) }
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
        addDisposable(cancelled.subscribe({
            dataChangesPublisher.createdAtLazy.onNext(Unit)
            dataChangesPublisher.updatedAtLazy.onNext(Unit)
        }, {}))
    }
}
