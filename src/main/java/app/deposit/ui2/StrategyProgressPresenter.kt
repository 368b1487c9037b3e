package app.deposit.ui2

import app.amount.AmountPresenter
import app.invest.breakdown.InvestmentRepository
import app.invest.progress.toStrategyProgressModel
import app.pritatec.support.CurrencyFormatter
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasonsFromObservable
import delay.InputDelay
import retry.RetryDelay
import com.pritatec.core.ui.progress.StrategyProgressModel
import app.data.api.ApiRequestTransformer
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.data.common.model.min
import com.pritatec.data.common.model.minus
import com.pritatec.data.common.model.plus
import com.pritatec.data.invest.model.StrategyPortfolioDO
import data.portfolio.PortfolioRepository
import invest.analytics.StopCancelledTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import theme.StringResources
import util.createBundle
import java.util.Locale
import kotlin.math.max

/**
 * Shows a strategy's progress and previews the effect of a cash-out amount. It uses the passed
 * pritatec, or loads portfolio stats when that is null.
 */
class StrategyProgressPresenter(
    val analytics: StopCancelledTracker,
    val schedulers: SchedulerProvider,
    val strings: StringResources,
    private val strategyRepository: PortfolioRepository,
    statsRepository: InvestmentRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val inputCurrencyUseCase: AmountPresenter,
    val dataChangesPublisher: StrategyLazyHolder,
    val portfolioId: String,
    pritatec: StrategyPortfolioDO.Pritatec?,
    inputDelay: InputDelay,
    retryDelay: RetryDelay
) : BaseViewModel() {

    private val actionSubject = PublishSubject.create<Unit>()
    private val secondaryActionSubject = PublishSubject.create<Unit>()
    private val refreshSubject = PublishSubject.create<Unit>()

    var pritatec: StrategyPortfolioDO.Pritatec? = null
        private set

    /** The portfolio under the name the result handler sets and the analytics read. */
    var portfolio: StrategyPortfolioDO.Pritatec
        get() = checkNotNull(pritatec)
        set(value) { pritatec = value }

    /** The amount input, the repository and the events the binding and the fragment use. */
    val amountPresenter: AmountPresenter get() = inputCurrencyUseCase
    val repository: PortfolioRepository get() = strategyRepository
    /** A done cash-out: the sheet closes. */
    val loadedSubject: PublishSubject<Unit> get() = actionSubject
    /** A refused cash-out: the sheet shows the server's error. */
    val cashOutSubject: PublishSubject<ErrorDO> = PublishSubject.create()
    val events = CashOutEvents(loadedSubject, cashOutSubject)

    val bindings = FlowState(actionSubject, secondaryActionSubject, refreshSubject, inputCurrencyUseCase.state)

    /**
     * Model with main strategy data.
     */
    private val progressModel by lazy { checkNotNull(this.pritatec).toStrategyProgressModel() }

    /**
     * Subscribe to refreshSubject before pritatec is set. resetProgressView emits on this
     * PublishSubject, and without a subscriber that first refresh would be dropped.
     */
    init {
        addDisposable(
                refreshSubject
                        .flatMap { inputCurrencyUseCase.amountChanges(inputDelay) }
                        .doOnNext { StrategyCashOutResultHandler(this, 2).invoke(it) }
                        .subscribe()
        )

        if (pritatec != null) {
            this.pritatec = pritatec
            resetProgressView()
        } else {
            // The loading flag clears on success or error. After an error, the request is retried
            // through delayInitialLoad, driven by tryAgainClicks and retryDelay.
            bindings.initialLoading.set(true)
            addDisposable(
                    statsRepository.getPortfolioStats(portfolioId)
                            .subscribeOn(schedulers.ioScheduler())
                            .observeOn(schedulers.mainThreadScheduler())
                            .doOnSuccess {
                                bindings.initialLoading.set(false)
                                // Set pritatec before resetProgressView. progressModel is built
                                // lazily from it and checkNotNull throws while it is null.
                                this.pritatec = it as StrategyPortfolioDO.Pritatec
                                resetProgressView()
                            }
                            .doOnError { bindings.initialLoading.set(false) }
                            .retryOnReasonsFromObservable(
                                    bindings.tryAgainClicks.delayInitialLoad(
                                            retryDelay
                                    )
                            )
                            .subscribe()
            )
        }
    }

    fun resetProgressView() {
        bindings.input.amount.set(currencyFormatter.formatCurrencyAmount(Currency(0.0, "")))
        bindings.input.currencyName
                .set(progressModel.target.currency)
        updateCashOutPreview(progressModel.pending)
        // Starts listening to amountChanges, so each later input change updates the preview.
        refreshSubject.onNext(Unit)
    }

    /**
     * Example: total 1000, unavailable 200, pending 100, available 700, cashOut 50. That gives
     * available = min(700, 650) = 650, pending 150 and target 850. With cashOut 900, available is
     * -200 and target 0, and negatives are shown as 0.
     */
    fun updateCashOutPreview(cashOut: Currency) {
        val model = progressModel
        // Available never exceeds the model's original available amount.
        val available: Currency = min(model.available, model.total - model.unavailable - model.pending - cashOut)
        val nextPending: Currency = model.pending + cashOut
        val nextTarget: Currency = model.total - model.pending - cashOut
        // Only available and target are clamped at zero. Pending is passed through unclamped.
        val nextModel = StrategyProgressModel(
                model.total, model.unavailable,
                available.copy(amount = max(0.0, available.amount)),
                nextPending,
                nextTarget.copy(amount = max(0.0, nextTarget.amount)),
                model.style
        )
        bindings.model.set(nextModel)
        bindings.unavailable.set(
                currencyFormatter.formatCurrencyAmount(nextModel.unavailable)
        )
        bindings.available.set(
                currencyFormatter.formatCurrencyAmount(nextModel.available)
        )
        bindings.cashOut.set(
                currencyFormatter.formatCurrencyAmount(nextModel.pending)
        )
        bindings.target.set(
                currencyFormatter.formatCurrencyAmount(nextModel.target)
        )
    }

    /** The cash-out request: POST /v1/strategies/{portfolioId}/cash-out with the amount, failures through the error handler. */
    fun cashOut(amount: Double): Single<Unit> {
        val client = strategyRepository.apiClient
        val transformer = client.requestTransformer
        return (strategyRepository.session as com.pritatec.data.session.SessionManager).accessTokenSingle
            .flatMapCompletable { token ->
                transformer.withNetworkCheckCompletable(
                    client.api.cashOutStrategy(
                        transformer.getLanguageCode(),
                        ApiRequestTransformer.getBearer(token),
                        portfolioId,
                        hashMapOf<String, Any>("amount" to amount)
                    )
                )
            }
            .onErrorResumeNext { error -> strategyRepository.errorHandler.handleError(error) }
            .toSingleDefault(Unit)
    }

    /** Reports the cash-out, tells both data-change streams and closes the sheet. */
    fun onCashOutSuccess(amount: Double) = CashOutAnalyticsRunnable(this, amount, 0).run()

    fun onCashOutError(error: Throwable, amount: Double) {
        StrategyCashOutResultHandler(this, 1).invoke(error)
    }

    /** What the cash-out sheet listens to: a done cash-out, and the error of a refused one. */
    class CashOutEvents(val completed: Observable<Unit>, val failed: Observable<ErrorDO>)
}
