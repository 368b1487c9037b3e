/*
 * Loads a strategy for editing: four repository calls run in parallel, their results are combined
 * and then passed through two further asynchronous steps, and the outcome is handled on the main
 * thread. The edited model is held in newStrategy and read again through creationState. viewState
 * combines the relay's stream, creationTrigger and a confirm label for the screen. The load starts
 * in init, so it runs once per view model, and its subscription is registered through
 * addDisposable.
 */
package app.strategy2

import data.portfolio.PortfolioRepository
import app.databinding.fields.NonNullObservableField
import retry.RetryDelay
import app.provider.StrategyLazyHolder
import app.rx.OptionalFlowableRelay
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import theme.StringResources as StringProvider
import app.ui.base.BaseViewModel
import app.ui.common.ComposeUtils
import app.ui.common.retryWithDelayFromObservable
import com.pritatec.data.user.model.claimsAvailable
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.edit.remote.DradaNorEditArgs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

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

    val creationTrigger: PublishSubject<Any> = PublishSubject.create()
    /**
     * The editable model starts empty except for claimsAvailable, which is taken from args.user.
     */
    val newStrategy: NonNullObservableField<DradaNorCreationModel> = NonNullObservableField(
        DradaNorCreationModel(
            claimsAvailable = args.user.claimsAvailable
        )
    )

    val viewState = State(
        relay.observe(),
        creationTrigger,
        Confirm(strings.getString(2132017562))
    )

    // The model as loaded, against which the edited model (creationState) is compared.
    val pendingSubscription: AtomicReference<Any> = AtomicReference()

    // The name the fragment, the step sheets and the binding read the edited model by.
    val creationState get() = newStrategy

    init {

        // Each source is subscribed on the io scheduler on its own, and the switch to the main
        // scheduler comes only after both flatMap steps, so those steps run before the switch to
        // the main thread.
        val getLoadCurrentInvestments = strategyRepository
            .fetchStrategy(args.strategyId)
            .subscribeOn(schedulers.ioScheduler())

        val getLoadAllLinkedPortfolios = strategyRepository
            .portfolioList
            .subscribeOn(schedulers.ioScheduler())

        val getGetEditableStrategyMapper = dradaNorRepository
            .loadStrategy()
            .subscribeOn(schedulers.ioScheduler())

        // zip emits only once all four Singles succeed, and because each one is subscribed on the
        // io scheduler they can run at the same time. If any of them fails, the whole chain fails
        // once and reaches doOnError. The combiner's result is forced non-null, so a null from
        // ZipFunction also ends in an error. A retry, driven by the observable built from
        // tryAgainClicks and retryDelay, resubscribes everything upstream and repeats all four
        // loads.
        Single.zip(
            getLoadCurrentInvestments,
            getLoadAllLinkedPortfolios,
            getGetEditableStrategyMapper,
            dradaNorRepository.fetchMatchOffers()
                .subscribeOn(schedulers.ioScheduler()),
            io.reactivex.rxjava3.functions.Function4<Any, Any, Any, Any, Any> { a, b, c, d -> ZipFunction(0)(a, b, c, d)!! }
        )
            .flatMap { ViewModelActions(this, 5)(it) as Single<Any> }
            .flatMap { ViewModelActions(this, 6)(it) as Single<Any> }
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { ViewModelActions(this, 0)(it) }
            .doOnSuccess { ViewModelActions(this, 1)(it) }
            .doOnError { ViewModelActions(this, 4)(it) }
            .retryWithDelayFromObservable(
                ComposeUtils.delayInitialLoad(
                    viewState.content.tryAgainClicks,
                    retryDelay
                )
            )
            .subscribe()
            .also { addDisposable(it) }
    }

}
