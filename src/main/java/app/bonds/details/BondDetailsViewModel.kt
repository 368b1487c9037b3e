package app.bonds.details

import com.pritatec.bonds.ui.invest.details.BondDetailsArgs

import app.account.api.AccountDataSource as AccountRepository
import app.bonds.details.BondsDependencies
import app.config.ProductConfigRepository
import app.dispatch3.BondRepositoryBase as BondRepository
import app.ui.common.observeAccount
import app.ui.common.retryOnReasons
import app.ui.common.withRetryDelay
import com.pritatec.bonds.network.model.BondDetailsDO
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.product.config.ZalviZa
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import events.EventSubject
import reactive.Subjects
import app.ui.base.BaseViewModel
import app.account.UserRepository

class BondDetailsViewModel(
    schedulers: SchedulerProvider,
    repository: BondRepository,
    userRepository: UserRepository,
    configRepository: ProductConfigRepository,
    accountRepository: AccountRepository,
    val mapper: BondsDependencies,
    retryDelay: RetryDelay,
    val args: BondDetailsArgs,
) : BaseViewModel() {

    /** Try-again clicks (and a finished suitability survey): the error shows its retrying state, then the load runs again. */
    val refreshSubject: EventSubject<Any> = Subjects.create("create(...)")
    /** Pull-to-refresh swipes: the content stays, marked as refreshing, while the load runs again. */
    val investSubject: EventSubject<Any> = Subjects.create("create(...)")
    /** A full reload from the loading state. */
    val cancelSubject: EventSubject<Any> = Subjects.create("create(...)")
    /**
     * The state starts as LoadingUiState. state and stateStore are the same store.
     */
    val stateStore = MutableStateFlow<LoadState>(LoadingUiState.INSTANCE)
    val state: StateFlow<LoadState> = stateStore

    /**
     * If suitability is already completed in the screen args, config comes from the args.
     * Otherwise the bonds config is read from the repository on a background scheduler.
     */
    init {
        val configSource: Single<ZalviZa> = if (args.config.suitability.isCompleted) {
            Single.just(args.config)
        } else {
            configRepository.getConfig().map { it.zalviZa }.subscribeOn(schedulers.io())
        }
        val userSource = userRepository.refreshUser(false).map { it as UserDO }.subscribeOn(schedulers.io())
        val accountSource = observeAccount(accountRepository, args.accountId).subscribeOn(schedulers.io())
        val detailsSource = repository.getBondDetails(args.identifier).subscribeOn(schedulers.io())
        val stateMapper = BondDetailsStateMapper(this)
        // Each state mapping takes one value from each of the four sources; the result is
        // delivered on the main scheduler.
        val combined = Single.zip<ZalviZa, UserDO, AccountOverviewDO, BondDetailsDO, LoadState>(
            configSource,
            userSource,
            accountSource,
            detailsSource,
        ) { config, user, account, details -> stateMapper(config, user, account, details) }
            .observeOn(schedulers.main())
            .doOnSuccess { stateStore.value = it }
            .doOnError {
                Logger.e(it, "BondDetailsViewModel failed")
                stateStore.value = RetryableErrorUiState(false)
            }
        // Only try-again clicks are delayed; refresh swipes and reloads run at once.
        val retries = refreshSubject.doOnNext { stateStore.value = RetryableErrorUiState(true) }.withRetryDelay(retryDelay)
        val refreshes = investSubject.doOnNext {
            (stateStore.value as? BondContent)?.let { stateStore.value = it.copy(isRefreshing = true) }
        }
        val reloads = cancelSubject.doOnNext { stateStore.value = LoadingUiState.INSTANCE }
        // All flows share one subscription, which is disposed together with the view model.
        addDisposable(combined.retryOnReasons(retries, refreshes, reloads).subscribe())
    }
}
