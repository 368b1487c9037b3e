/*
 * Runs the strategy overview screen. It fills the row list with loading placeholders at once, then
 * loads five data sources in parallel on the io scheduler. Each loaded snapshot is combined with
 * the current portfolio name and refresh flag, and the mapper turns it into the row list.
 * refreshStrategy enables the portfolio, then signals a data change and emits on the invest-screen
 * stream.
 */
package com.pritatec.invest.strategy.ui.overview

import app.chip.AccountType
import invest.analytics.StopCancelledTracker
import app.provider.StrategyLazyHolder
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.InvestPortfolioStatus
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyDO
import com.pritatec.data.invest.model.isCustom
import com.pritatec.invest.strategy.R
import app.remoteconfig3.RemoteConfigHolder
import app.databinding.fields.NonNullObservableField
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.subjects.PublishSubject
import data.portfolio.PortfolioRepository
import retry.RetryDelay
import app.ui.common.toObservable as observeChanges
import app.ui.common.toObservable as observeValue
import app.ui.common.withRetryDelay as retryTrigger
import app.ui.common.withLoadingState
import app.scheduler.SchedulerProvider
import app.invest.breakdown.InvestmentRepository
import status.toDisplayStatus
import app.account.UserRepository
import app.ui.base.BaseViewModel

class StrategyOverviewViewModel(
    private val analytics: StopCancelledTracker,
    val schedulers: SchedulerProvider,
    val strategyRepository: PortfolioRepository,
    statsRepository: InvestmentRepository,
    dataChanges: StrategyLazyHolder,
    val dataChangesPublisher: StrategyLazyHolder,
    retryDelay: RetryDelay,
    userRepository: UserRepository,
    val mapper: StrategyOverviewMarker,
    val casConfig: RemoteConfigHolder,
    val portfolioId: String,
    val strategyConfig: StrategyConfig,
    private val availableFunds: Currency,
    val strategyType: StrategyDO.Type,
    val accounts: List<Any>,
    strategyName: String,
    portfolioStatus: InvestPortfolioStatus,
    totalInvestedAmount: String
) : BaseViewModel() {

    /**
     * Emits Unit each time refreshStrategy completes. The same subject is passed to the state as
     * toInvestScreen, so subscribers to that field see every emission.
     */
    private val retryItemPublisher: PublishSubject<Unit> = PublishSubject.create()
    val overviewState = OverviewState(
        status = NonNullObservableField(portfolioStatus.toDisplayStatus()),
        title = NonNullObservableField<CharSequence>(strategyName),
        toInvestScreen = retryItemPublisher
    )

    /** The screen state under the name the profit graph and the overview's callbacks read. */
    val viewState: OverviewState get() = overviewState

    init {
        // Placeholders are set synchronously in init, so the list is filled before any load
        // subscribes.
        val contentState = overviewState.contentState
        // loading placeholders
        contentState.items.set(
            listOfNotNull(
                StrategyOverviewFullSpanItem.INSTANCE,
                RetryState.INSTANCE,
                RetryItemState.INSTANCE,
                if (strategyType.isCustom) {
                    // Only custom strategies get this row. The opposite check follows, and
                    // listOfNotNull drops whichever branch yields null, so exactly one invested
                    // placeholder appears and the list has eight rows either way.
                    StrategyLoadingWithInvested(totalInvestedAmount)
                } else {
                    null
                },
                if (!strategyType.isCustom) {
                    StrategyLoadingInvestedOnly(totalInvestedAmount)
                } else null,
                TitleLoadingAlt(R.string.currently_invested),
                TitleLoadingAlt(R.string.projected_annual_yield),
                TitleLoadingState(R.string.last_active_investments),
                TitleLoadingState(R.string.current_investments)
            )
        )
        // zip waits for all five Singles and fails if any one fails. The lambda names do not match
        // the source order (the first value comes from notification settings), so the Data
        // arguments follow position. Stats are pushed into the state as soon as they arrive, ahead
        // of the zip. isRefreshing is set true on subscribe and cleared on both success and error.
        val content = Single.zip(
            userRepository.observeNotificationSettings()
                .subscribeOn(schedulers.ioScheduler())
                .firstOrError(),
            statsRepository.getPortfolioStats(portfolioId)
                .subscribeOn(schedulers.ioScheduler())
                .doOnSuccess { overviewState.updateStats(it) },
            statsRepository.getAccountOverview(portfolioId, AccountType.TOTAL)
                .subscribeOn(schedulers.ioScheduler()),
            userRepository.observeUser()
                .subscribeOn(schedulers.ioScheduler()),
            strategyRepository.getPortfolioList()
                .subscribeOn(schedulers.ioScheduler()),
            Function5 { user, stats, report, details, portfolios ->
                StrategyOverviewState.Data(user, stats, report, details, portfolios)
            }
        )
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { overviewState.isRefreshing.set(true) }
            .doOnSuccess { overviewState.isRefreshing.set(false) }
            .doOnError { overviewState.isRefreshing.set(false) }
        // combineLatest emits only after every source has emitted. startWithItem seeds the name
        // and refresh flag with their current values, so the first snapshot needs only the
        // content. Later changes to the name or the flag rebuild the rows from the last loaded
        // data. The content receives the retry clicks (with retryDelay), the content status and
        // the data-change stream.
        val disposable = Observable.combineLatest(
            content.withLoadingState(
                contentState.retryClicks.retryTrigger(retryDelay),
                contentState.status,
                dataChanges.changes
            ),
            overviewState.portfolioName.observeValue().startWithItem(overviewState.portfolioName.get()),
            overviewState.isRefreshing.observeChanges().startWithItem(overviewState.isRefreshing.get()),
            Function3 { data, name, refreshing -> Triple(data, name, refreshing) }
        )
            .flatMap { mapper.build(it) }
            .doOnNext { contentState.items.set(it) }
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe()
        // Registered through BaseViewModel's addDisposable, not disposed here.
        addDisposable(disposable)
    }

    /** The rows of one loaded snapshot, from the overview's mapper. */
    private fun StrategyOverviewMarker.build(snapshot: Triple<StrategyOverviewState.Data, CharSequence, Boolean>) =
        (this as StrategyOverviewItemsMapper).build(this@StrategyOverviewViewModel, snapshot)

    fun refreshStrategy() {
        // onErrorComplete treats NoSuchElementException as success, so that case still publishes a
        // data change and a retry-item emission. Other errors clear isRefreshing and publish
        // neither. On completion, isRefreshing is not reset in this chain.
        val disposable = strategyRepository.enablePortfolio(portfolioId = portfolioId)
            .subscribeOn(schedulers.ioScheduler())
            .onErrorComplete { it is NoSuchElementException }
            .doOnSubscribe { overviewState.isRefreshing.set(true) }
            .doOnError { overviewState.isRefreshing.set(false) }
            .doOnComplete { dataChangesPublisher.changes.onNext(Unit) }
            .doOnComplete { retryItemPublisher.onNext(Unit) }
            .subscribe()
        addDisposable(disposable)
    }
}
