/*
 * Starts loading the product configuration as soon as the view model is created, showing an empty
 * state first and an error state if the load fails. When the load succeeds, handler kind 1 builds
 * navigation args from the account id and the config. It then pushes them to toDashboard if the
 * user has invested, or to toLanding otherwise. Retry clicks arrive on tryAgainClicks and are
 * passed to retryOnReasons as the retry trigger.
 */
package app.bonds2

import app.config.ProductConfigRepository
import com.pritatec.product.config.network.model.ProductConfigDO
import app.ui.base.BaseViewModel
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import app.ui.common.delayInitialLoad
import app.ui.common.retryOnReasons
import com.jakewharton.rxrelay3.PublishRelay
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.product.config.ZalviZa
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow

class BondsViewModel(
    schedulers: SchedulerProvider,
    repository: ProductConfigRepository,
    retryDelay: RetryDelay,
    val args: BondsArgs,
) : BaseViewModel() {
    /** The product configuration's source (read again when the bonds config fails). */
    val configProvider = repository

    val tryAgainClicks = PublishSubject.create<Unit>()

    val toDashboard = PublishRelay.create<BondsArgs>()

    val toLanding = PublishRelay.create<BondsArgs>()

    val ui = MutableStateFlow<BondsUiState>(BondsEmptyState.INSTANCE)

    val state =
        BondsState(
            ui = ui,
            toDashboard = toDashboard,
            toLanding = toLanding,
        )

    init {
        val loads =
            repository
                .getConfig()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .map(ProductConfigDO::zalviZa)
                .onErrorReturn { error ->
                    ui.value = ErrorState(tryAgainClicks, false)
                    // The error is rethrown so the stream still fails and the retry operator sees
                    // it; the handler only shows the error UI first, with retrying set to false.
                    throw error
                }
        val configs =
            Observable.merge(
                Observable.fromAction<ZalviZa> { ui.value = BondsEmptyState.INSTANCE },
                loads.toObservable(),
            )
        // Each click first sets an ErrorState with retrying true, through handler kind 0, before
        // it takes part in the retry.
        val retries = tryAgainClicks.doOnNext(BondsStateHandler(this, 0)::invoke)
        val disposable =
            configs
                .retryOnReasons(retries.delayInitialLoad(retryDelay))
                .doOnNext(BondsStateHandler(this, 1)::invoke)
                .subscribe()
        // Handing the subscription to the base class keeps it from running on unattended.
        addDisposable(disposable)
    }
}
