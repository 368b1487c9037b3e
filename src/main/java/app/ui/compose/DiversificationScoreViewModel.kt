/*
 * Loads the diversification score and exposes it as state for the screen. A fixed
 * DiversificationScoreDO is emitted on the io scheduler and observed on the main thread. A
 * ScoreHandler of kind 0 converts it into a PortfolioContentSummary, and kind 1 writes that to
 * state; an error is logged and becomes LoadState(false) through kind 2. Each trigger emission
 * sets LoadState(true) through kind 3 and, after ComposeUtils.delayInitialLoad, feeds
 * retryOnReasonsFromObservable.
 */
package app.ui.compose

import app.invest.breakdown.InvestmentRepository
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeUtils
import app.ui.common.retryOnReasonsFromObservable
import com.pritatec.data.model.DiversificationScoreDO
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DiversificationScoreViewModel(
    schedulers: SchedulerProvider,
    repository: InvestmentRepository,
    val mapper: DradaNorAction,
    retryDelay: RetryDelay,
    accountId: String
) : BaseViewModel() {

    val trigger = PublishSubject.create<Unit>()
    /**
     * state is typed Any: it starts as ActionPayload, and ScoreHandler later sets either a
     * PortfolioContentSummary or a LoadState.
     */
    val state = MutableStateFlow<Any>(ActionPayload)
    val stateObservable: StateFlow<Any> = state

    init {
        // Fixed sample score data
        val diversificationScore = Single.just(
            DiversificationScoreDO(
                countryDistribution = 75,
                singleCountryConcentration = 5,
                singleCompanyConcentration = 10,
                lendingCompanyDistribution = 60,
                investmentCount = 80,
                diversificationScore = 100,
                date = "2023-11-03",
                netAnnualReturnAverage = "5.5%",
                diversificationScoreWeightedAvg = "85.2",
                netAnnualReturn = "5.2%"
            )
        )

        val mapResponse = ScoreHandler(this, 0)
        val showContent = ScoreHandler(this, 1)
        val showError = ScoreHandler(this, 2)
        val showLoading = ScoreHandler(this, 3)

        val scoreUpdates = diversificationScore
            .subscribeOn((schedulers as AppSchedulers).ioScheduler())
            .observeOn(schedulers.mainThreadScheduler())
            .map { mapResponse(it)!! }
            .doOnSuccess { showContent(it) }
            .doOnError { showError(it) }

        val retries = trigger.doOnNext { showLoading(it) }

        scoreUpdates
            .retryOnReasonsFromObservable(ComposeUtils.delayInitialLoad(retries, retryDelay))
            .subscribe()
            .also { addDisposable(it) }
    }
}
