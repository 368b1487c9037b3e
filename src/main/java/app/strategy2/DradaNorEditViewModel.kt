package app.strategy2

import data.portfolio.PortfolioRepository
import app.databinding.fields.NonNullObservableField
import retry.RetryDelay
import app.provider.StrategyLazyHolder
import app.rx.OptionalFlowableRelay
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import app.theme.StringProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeUtils
import app.ui.common.retryWithDelayFromObservable
import com.pritatec.data.user.model.claimsAvailable
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.edit.remote.DradaNorEditArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * All four loads must succeed before anything is shown. If any one fails, the whole load fails and
 * waits for the retry trigger.
 */
class DradaNorEditViewModel(
    val schedulers: SchedulerProvider,
    strategyRepository: PortfolioRepository,
    val dradaNorRepository: DiversificationRepository,
    val dataChangesPublisher: StrategyLazyHolder,
    strings: StringProvider,
    retryDelay: RetryDelay,
    val args: DradaNorEditArgs
) : BaseViewModel() {

    val relay = OptionalFlowableRelay(23)

    val creationTrigger: PublishSubject<String> = PublishSubject.create()
    val newStrategy: NonNullObservableField<DradaNorCreationModel> = NonNullObservableField(
        DradaNorCreationModel(
            claimsAvailable = args.user.claimsAvailable
        )
    )

    val viewState = ScreenState(
        content = relay.observe(),
        successTrigger = creationTrigger,
        errorState = GalvoVik(strings.getString(2132017562))
    )

    val disposable: AtomicReference<Any> = AtomicReference()

    init {

        val getLoadCurrentInvestments = strategyRepository
            .fetchStrategy(args.strategyId)
            .subscribeOn(schedulers.ioScheduler())

        val getLoadAllLinkedPortfolios = strategyRepository
            .portfolioList
            .subscribeOn(schedulers.ioScheduler())

        val getGetEditableStrategyMapper = dradaNorRepository
            .loadStrategy()
            .subscribeOn(schedulers.ioScheduler())

        // Single.zip emits only once every source has produced a value, and the first error ends
        // the zip. Each source is put on the IO scheduler on its own, so all four can run at the
        // same time.
        Single.zip(
            getLoadCurrentInvestments,
            getLoadAllLinkedPortfolios,
            getGetEditableStrategyMapper,
            dradaNorRepository.fetchMatchOffers()
                .subscribeOn(schedulers.ioScheduler()),
            StrategyEditCombiner(0)
        )
            .flatMap(StrategyEditFunction(this, 5))
            .flatMap(StrategyEditFunction(this, 6))
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe(StrategyEditFunction(this, 0))
            .doOnSuccess(StrategyEditFunction(this, 1))
            .doOnError(StrategyEditFunction(this, 4))
            .retryWithDelayFromObservable(
                ComposeUtils.delayInitialLoad(
                    viewState.retryState.retryTrigger,
                    retryDelay
                )
            )
            .subscribe()
            .also { addDisposable(it) }
    }

}
