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
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.min
import com.pritatec.data.common.model.minus
import com.pritatec.data.common.model.plus
import com.pritatec.data.invest.model.StrategyPortfolioDO
import data.portfolio.PortfolioRepository
import invest.analytics.StopCancelledTracker
import io.reactivex.rxjava3.subjects.PublishSubject
import theme.StringResources
import kotlin.math.max

/**
 * Shows a strategy's progress and previews the effect of a cash-out amount. It uses the passed
 * pritatec, or loads portfolio stats when that is null.
 */
class StrategyProgressPresenter(
    private val analytics: StopCancelledTracker,
    private val schedulers: SchedulerProvider,
    val strings: StringResources,
    private val strategyRepository: PortfolioRepository,
    statsRepository: InvestmentRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val inputCurrencyUseCase: AmountPresenter,
    val dataChangesPublisher: StrategyLazyHolder,
    private val portfolioId: String,
    pritatec: StrategyPortfolioDO.Pritatec?,
    inputDelay: InputDelay,
    retryDelay: RetryDelay
) : BaseViewModel() {

    private val actionSubject = PublishSubject.create<Unit>()
    private val secondaryActionSubject = PublishSubject.create<Unit>()
    private val refreshSubject = PublishSubject.create<Unit>()

    var pritatec: StrategyPortfolioDO.Pritatec? = null
        private set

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
                        .doOnNext { updateCashOutPreview(it) }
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
                                this.pritatec = it
                                resetProgressView()
                            }
                            .doOnError { bindings.initialLoading.set(false) }
                            .retryOnReasonsFromObservable(
                                    delayInitialLoad(
                                            bindings.tryAgainClicks,
                                            retryDelay
                                    )
                            )
                            .subscribe()
            )
        }
    }

    private fun resetProgressView() {
        bindings.input.amount.set(currencyFormatter.formatCurrencyAmount(Currency(0.0, "")))
        bindings.input.currency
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
        val available: Currency = model.available.min(model.total - model.unavailable - model.pending - cashOut)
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
}
