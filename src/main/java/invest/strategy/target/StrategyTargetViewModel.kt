/*
 * Drives the change-target screen. It takes a Pritatec portfolio either from the constructor or by
 * loading it, binds its figures into state, and then recomputes the progress model from each
 * debounced amount edit. Load results and amount edits go through StrategyTargetObserver
 * instances, whose action number selects the handler. bindPortfolio needs portfolio assigned and
 * fires modelLoadedTrigger to open the amount subscription. changeTarget builds the update
 * request, and the two methods after it handle the request's outcome.
 */
package invest.strategy.target

import app.amount.AmountPresenter as InputCurrencyUseCase
import app.provider.StrategyLazyHolder as DataChangesPublisher
import app.pritatec.support.CurrencyFormatter
import app.invest.breakdown.InvestmentRepository
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.dangerNotificationItems
import app.ui.common.isFiniteValue
import app.ui.common.retryOnReasonsFromObservable
import app.invest.progress.toStrategyProgressModel
import app.ui.common.delayInitialLoad
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.invest.model.unavailable
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.Pages
import data.portfolio.PortfolioRepository as StrategyRepository
import delay.InputDelay
import retry.RetryDelay
import invest.analytics.StopCancelledTracker
import io.reactivex.rxjava3.processors.PublishProcessor
import theme.StringResources
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.data.api.ApiRequestTransformer
import app.deposit.ui2.CashOutAnalyticsRunnable
import com.pritatec.data.session.SessionManager
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class StrategyTargetViewModel(
    val analytics: StopCancelledTracker,
    val schedulers: SchedulerProvider,
    val strings: StringResources,
    val strategyRepository: StrategyRepository,
    statsRepository: InvestmentRepository,
    val currencyFormatter: CurrencyFormatter,
    val inputCurrencyUseCase: InputCurrencyUseCase,
    val dataChangesPublisher: DataChangesPublisher,
    pritatec: StrategyPortfolioDO.Pritatec?,
    val config: StrategyConfig.Pritatec,
    val portfolioId: String,
    val notifications: List<NotificationDO>,
    inputDelay: InputDelay,
    retryDelay: RetryDelay,
) : BaseViewModel() {

    /**
     * Reading this before assignment throws; it is set either in init or by observer branch 2.
     */
    lateinit var portfolio: StrategyPortfolioDO.Pritatec
    val successTrigger: PublishProcessor<Unit> = PublishProcessor.create()
    val failedTrigger: PublishProcessor<ErrorDO> = PublishProcessor.create()
    val modelLoadedTrigger: PublishProcessor<Unit> = PublishProcessor.create()
    /**
     * Kotlin's lazy computes the model on first read and caches it, so it reflects the portfolio
     * assigned at that moment.
     */
    val progressModel = lazy {
        portfolio.toStrategyProgressModel()
    }

    /**
     * The state holds these same processor instances, so emissions through either reference reach
     * the same subscribers.
     */
    val state = StrategyTargetState(
        successTrigger = successTrigger,
        failedTrigger = failedTrigger,
        modelLoadedTrigger = modelLoadedTrigger,
        input = inputCurrencyUseCase.state
    )

    /**
     * This subscription is created before any bindPortfolio call below, because a PublishProcessor
     * does not replay and an earlier modelLoadedTrigger emission would be lost.
     */
    init {
        // Every modelLoadedTrigger emission adds another amount-changes subscription.
        // The amount changes: the input's current model after inputDelay of quiet typing.
        modelLoadedTrigger.toObservable()
            .flatMap { (inputCurrencyUseCase.observeState() as Observable<Any>).debounce(inputDelay.millis, TimeUnit.MILLISECONDS) }
            .doOnNext(StrategyTargetObserver(this, 1)::invoke)
            .subscribe()
            .disposeOnCleared()

        // With a portfolio supplied, binding happens synchronously; otherwise a spinner shows
        // while the load runs.
        if (pritatec != null) {
            portfolio = pritatec
            bindPortfolio()
        } else {
            state.initialLoading.set(true)
            // The load is fetched on the io scheduler and handled on the main thread, and retries
            // are tied to tryAgainClicks delayed through delayInitialLoad(retryDelay).
            statsRepository.getPortfolioStats(portfolioId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSuccess(StrategyTargetObserver(this, 2)::invoke)
                .doOnError(StrategyTargetObserver(this, 3)::invoke)
                .retryOnReasonsFromObservable(state.tryAgainClicks.delayInitialLoad(retryDelay))
                .subscribe()
                .disposeOnCleared()
        }

        // The let runs on null too, so with no danger notification for this page amlModel is set
        // to null and the input is enabled.
        notifications.dangerNotificationItems(Pages.STRATEGY_EDIT).firstOrNull().let {
            state.amlModel.set(it)
            state.input.enabled.set(it == null)
        }
    }

    fun bindPortfolio() {
        val cashOutCurrency = portfolio.cashOut.maximumAmount.currency
        val targetAmount = portfolio.targetAmount.amount
        // The lowest allowed target is the larger of the configured minimum and the unavailable
        // amount, so a minimum of 50 with 120 unavailable gives 120.
        val min = maxOf(config.targetMin.amount, portfolio.unavailable.amount)
        val formattedMin = currencyFormatter.formatCurrencyAmount(Currency(min, cashOutCurrency))
        val maxFormatted = currencyFormatter.formatCurrencyAmount(config.targetMax)
        state.input.amountHint.set(currencyFormatter.formatCurrencyAmount(Currency(0.0, "")))
        state.input.currencyName.set(cashOutCurrency)
        state.amountMessage.set("$formattedMin – $maxFormatted")
        state.totalInvested.set(currencyFormatter.formatCurrencyAmount(portfolio.totalInvestedAmount))
        state.unavailable.set(currencyFormatter.formatCurrencyAmount(progressModel.value.unavailable))
        // A non-finite target skips the prefill. Going through the double's text keeps decimal
        // rounding: 2.675 becomes "2.68", while the exact binary value would round to 2.67.
        if (targetAmount.isFiniteValue())
            inputCurrencyUseCase.onAmountChanged(
                targetAmount.toString().toBigDecimal().setScale(2, RoundingMode.HALF_UP).toString()
            )
        state.model.set(progressModel.value)
        // This fires after the base model is in state, so the first debounced amount is recomputed
        // against a bound portfolio.
        modelLoadedTrigger.onNext(Unit)
    }

    /**
     * The change-target request (the sheet's save button): PUT /v1/strategies/{portfolioId} with
     * the new target amount, failures through the error handler.
     */
    fun changeTarget(amount: Double): Completable {
        // The session must be a SessionManager or the cast below throws. The access token is
        // fetched first, and the update call is then wrapped in the network check.
        val client = strategyRepository.apiClient
        val transformer = client.requestTransformer
        return (strategyRepository.session as SessionManager).accessTokenSingle
            .flatMapCompletable { token ->
                transformer.withNetworkCheckCompletable(
                    client.api.updateStrategy(
                        transformer.getLanguageCode(),
                        ApiRequestTransformer.getBearer(token),
                        portfolioId,
                        hashMapOf<String, Any>("targetAmount" to amount)
                    )
                )
            }
            .onErrorResumeNext { error -> strategyRepository.errorHandler.handleError(error) }
    }

    /** Reports the new target, tells both data-change streams and closes the sheet. */
    fun onTargetChanged(amount: Double) = CashOutAnalyticsRunnable(this, amount, 1).run()

    /** Shows a refused change on the amount field (StrategyTargetObserver 0). */
    fun onTargetChangeFailed(error: Throwable) = StrategyTargetObserver(this, 0).invoke(error)
}
