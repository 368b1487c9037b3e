package dependencies

import account.ui.mapping.DateFormatter
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.toObservable
import chart.ChartMapper
import com.pritatec.data.session.SessionManager
import app.functions.FunctionAdapter as ConsumerAdapter
import app.functions.FunctionAdapter as PortfolioChartCallbacks
import dependencies.ProfitGraphDispatcher as PortfolioChartActions
import app.pritatec.support.CurrencyFormatter
import data.portfolio.ErrorMapper
import data.portfolio.PortfolioAction
import data.portfolio.PortfolioRepository
import app.functions.FunctionAdapter
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import retry.RetryDelay
import Te.*

/**
 * Chart state for one portfolio. The init block builds and subscribes the load pipeline, so
 * constructing this view model starts the request at once.
 */
class PortfolioChartViewModel(
    schedulers: SchedulerProvider,
    repository: PortfolioRepository,
    val chartMapper: ChartMapper,
    val currencyFormatter: CurrencyFormatter,
    val monthYearDateFormatter: DateFormatter,
    retryDelay: RetryDelay,
    portfolioId: String,
    val autoRefresh: Boolean,
    refreshSwipes: io.reactivex.rxjava3.subjects.PublishSubject<Unit>
) : BaseViewModel() {

    /**
     * Starts true. Being atomic, it can be read and cleared across the io and main threads the
     * pipeline uses.
     */
    val firstLoad = AtomicBoolean(true)
    val state = ProfitGraphState()

    /**
     * Created on first access, not while the constructor runs: the chart's bar-tap handler, which
     * selects the tapped bar's month (ProfitGraphDispatcher action 1).
     */
    val chartData = lazy { PortfolioChartActions(this, 1) }

    /** The bar-tap handler that the chart model is built with. */
    val listener get() = chartData.value

    /** Whether the last month is drawn as the running one, under the name the chart builder reads. */
    val withAverage get() = autoRefresh

    /** The month formatter under the name the chart's info bubble reads it by. */
    val dateFormatter get() = monthYearDateFormatter

    init {
        val cache = state.cache

        // Reacts to every change of the selected month combined with the cached data
        val monthWithCache = io.reactivex.rxjava3.core.Observable.combineLatest(
            state.selectedMonth.toObservable(),
            cache.toObservable(),
            PortfolioChartCallbacks({ month: Any?, data: Any? -> Pair(month, data) }, 3)
        )
        // Each subscription goes through addDisposable so it ends with the view model.
        addDisposable(
            ef.H_2(monthWithCache, PortfolioChartCallbacks(PortfolioChartActions(this, 4), 4), af.d_2.d, af.d_2.c).subscribe()
        )

        addDisposable(
            ef.H_2(cache.toObservable(), ConsumerAdapter(PortfolioChartActions(this, 5), 28), af.d_2.d, af.d_2.c).subscribe()
        )

        // Portfolio request made with the current access token, errors mapped by the repository's mapper
        val accessToken = (repository.session as SessionManager).getAccessTokenSingle()
        val portfolio = hf.f_2(accessToken, FunctionAdapter(PortfolioAction(repository, portfolioId, 4), 23), 0)
        val portfolioOrError = hf.f_2(portfolio, FunctionAdapter(ErrorMapper(repository, 9), 24), 3)

        val appSchedulers = schedulers as AppSchedulers
        // The request runs on the io scheduler. Results arrive on the main thread, so the
        // callbacks below update bound state on main.
        val observed = portfolioOrError.i(appSchedulers.ioScheduler()).f(appSchedulers.mainThreadScheduler())
        val subscribed = hf.d_2(observed, ConsumerAdapter(PortfolioChartActions(this, 0), 29), 1)
        val finalized = hf.c_2(1, subscribed, PortfolioChartCallbacks({ state.loading.set(false) }, 0))
        val withResult = hf.d_2(finalized, PortfolioChartCallbacks(PortfolioChartActions(this, 2), 1), 2)
        val withErrorHandling = hf.d_2(withResult, PortfolioChartCallbacks(PortfolioChartActions(this, 3), 2), 0)

        // Retry clicks trigger a new attempt after 1500 ms
        val retryTrigger = state.tryAgainClicks.l(1500L, TimeUnit.MILLISECONDS, pf.e_2.b)
        // After a failure, the load is retried when either the delayed retry clicks or
        // refreshSwipes emit.
        addDisposable(withErrorHandling.retryOnReasonsFromObservable(retryTrigger, refreshSwipes).y())
    }
}
