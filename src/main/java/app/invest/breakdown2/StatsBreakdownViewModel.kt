package app.invest.breakdown2

import app.dialog.model.ItemListStateImpl
import app.invest.breakdown.BreakdownMapper
import app.invest.breakdown.InvestmentRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.withLoadingState
import com.pritatec.data.session.SessionManager
import com.pritatec.invest.stats.ui.breakdown.StatsBreakdownArgs
import io.reactivex.rxjava3.core.Single
import retry.RetryDelay
import stats.StatsBreakdownLambda

/**
 * One tab (amount or count) of the stats breakdown pager: loads the distribution that [args] names
 * and shows it as the list rows that DistributionMapper builds. A distribution group (a non-empty
 * detailsId) is asked by its ids, the account's or the strategy's; otherwise the account's or the strategy's portfolio
 * details.
 * The error dialog's try-again clicks and the pull-to-refresh swipes load it again.
 */
class StatsBreakdownViewModel(
    schedulers: SchedulerProvider,
    repository: InvestmentRepository,
    val args: StatsBreakdownArgs,
) : BaseViewModel() {

    /** The list screen's state, which ContentBinding hands to the content view. */
    val disposables4 = ItemListStateImpl()

    /** The same state under the name the load's end callback reads. */
    val screenState: ItemListStateImpl get() = disposables4

    init {
        @Suppress("UNCHECKED_CAST")
        fun rows(kind: Int, details: Any): List<Any> = BreakdownMapper(repository, args, kind).invoke(details) as List<Any>

        val load: Single<List<Any>> = when {
            args.detailsId.isNotEmpty() -> (repository.session as SessionManager).getAccessTokenSingle()
                .flatMap { token ->
                    // An account's group is asked under the account's path, a strategy's under the strategy's.
                    (if (args.statsType == StatsType.ACCOUNT) StatsBreakdownLambda(repository, args, args.chipType).invoke(token)
                    else BreakdownMapper(repository, args, 3).invoke(token)) as Single<Any>
                }
                .onErrorResumeNext { error -> repository.globalErrorHandler.mapErrorToBase(error).andThen(Single.error(error)) }
                .map { rows(2, it) }
            args.statsType == StatsType.ACCOUNT -> repository.getAccountOverview(args.id, args.chipType).map { rows(0, it) }
            else -> repository.getPortfolioOverview(args.id, args.chipType).map { rows(1, it) }
        }
        load.subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { disposables4.loading.set(true) }
            .doFinally { disposables4.loading.set(false) }
            .withLoadingState(disposables4.tryAgainClicks.delayInitialLoad(RetryDelay()), disposables4.error, disposables4.refreshSwipes)
            .subscribe { disposables4.items.set(it) }
            .let(::addDisposable)
    }
}
