package app.overview2

import app.account.api.AccountDataSource
import app.ui.base.BaseViewModel
import com.pritatec.core.navigation.tabs.Tab
import config.AppConfig
import app.provider.StrategyLazyHolder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.TimeUnit
import app.config.ProductConfigRepository
import verification.flow.ProductConfigRepository as VerificationRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import theme.StringResources
import overview.OverviewAnalytics
import app.account.NotificationStateStore
import app.account.UserRepository
import app.overview.ScreenStateLambda
import app.ui.common.observeAccount
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.account.model.AccountResponseDO
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.product.config.network.model.ProductConfigDO
import com.pritatec.verification.flow.network.model.VerificationStepDO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import app.overview2.OverviewViewModelHandler as ViewModelCallback

/**
 * The overview tab: the verification step, the user, the accounts and the product configuration
 * are loaded together, then the selected account's overview and the notifications are mapped to
 * [Content] (ScreenStateLambda kind 5) and kept up to date. A refresh request, a data change
 * elsewhere in the app or a newly selected account loads again; a failed load is retried after
 * [RetryDelay] once, then shows the error.
 */
class OverviewViewModel(
    val schedulers: SchedulerProvider,
    val accountRepository: AccountDataSource,
    val userRepository: UserRepository,
    val productConfigRepository: ProductConfigRepository,
    val verificationRepository: VerificationRepository,
    val notificationStateManager: NotificationStateStore,
    val mapper: OverviewDependencies2,
    val analytics: OverviewAnalytics,
    val appConfig: AppConfig,
    val strings: StringResources,
    dataChanges: StrategyLazyHolder,
    retryDelay: RetryDelay,
    val productRedirect: Tab.ProductRedirect,
) : BaseViewModel() {

    val refreshRequests: PublishSubject<Unit> = PublishSubject.create()
    val campaignRequests: PublishSubject<Unit> = PublishSubject.create()
    /** The screen state: LoadingState until the first load ends, then Content, EmptyState or ErrorState. */
    val mutableState = MutableStateFlow<BaseUiState>(LoadingState.instance)
    val state = mutableState
    val holder = LocalState()
    /** True until the first Content is shown; the product redirect of the arguments runs once then. */
    val firstLoad = AtomicBoolean(true)
    /** Where the screen goes by itself (the product redirect): a custom tab or the smart cash screen. */
    val stopSignals: PublishSubject<OverviewNavigationState> = PublishSubject.create()

    init {
        // Any data change elsewhere in the app loads the overview again.
        val changes = Observable.merge(
            listOf(
                dataChanges.createdAt, dataChanges.updatedAt, dataChanges.owner, dataChanges.title, dataChanges.amount,
                dataChanges.currency, dataChanges.status, dataChanges.target, dataChanges.description,
            )
        ).map { Unit }
        val refreshes = Observable.merge(refreshRequests.doOnNext { ViewModelCallback(this, 0)(it) }, changes)
        // A failed load shows the error and waits for the next refresh.
        val loads = refreshes.startWithItem(Unit)
            .switchMapCompletable { load(retryDelay).onErrorComplete { ViewModelCallback(this, 3)(it); true } }
        addDisposable(loads.subscribe())
        // Campaigns are asked for again on every resume while the screen has something to show.
        addDisposable(
            campaignRequests
                .filter { ViewModelCallback(this, 6)(it) as Boolean }
                .subscribe { ViewModelCallback(this, 1)(it) }
        )
    }

    /**
     * One load: the four requests together (steps 4 and 5 note the accounts), then the selected
     * account's overview with the notifications, mapped to Content and shown as long as the
     * notifications change. Errors end in the error state (step 3) after one delayed retry.
     */
    @Suppress("UNCHECKED_CAST")
    private fun load(retryDelay: RetryDelay): Completable {
        val io = schedulers.ioScheduler()
        val base = Single.zip(
            verificationRepository.loadVerificationStep().subscribeOn(io),
            (userRepository.refreshUser(false) as Single<Any>).subscribeOn(io),
            (accountRepository.loadAccount(true) as Single<Any>).subscribeOn(io)
                .doOnSuccess { ViewModelCallback(this, 4)(it) },
            productConfigRepository.getConfig().subscribeOn(io),
        ) { step, user, accounts, config -> arrayOf(step, user, (accounts as AccountResponseDO).accounts, config) }
            .retryWhen { errors -> errors.take(1).delay(retryDelay.delayMillis, TimeUnit.MILLISECONDS, io) }
        return base.flatMapObservable { values ->
            // Without an account there is nothing to show.
            if ((values[2] as List<*>).isEmpty()) {
                sharedState.value = EmptyState.instance
                return@flatMapObservable Observable.empty<Content>()
            }
            ViewModelCallback(this, 5)(values[2])
            val account = holder.account.selected.get()!!
            val combiner = ScreenStateLambda(
                this, account, values[2] as List<com.pritatec.data.account.model.AccountDO>, values[1] as UserDO,
                values[3] as ProductConfigDO, values[0] as VerificationStepDO,
            )
            val overview = observeAccount(accountRepository, account.id).subscribeOn(io).toObservable()
            val notifications = userRepository.observeNotificationSettings().subscribeOn(io).map { pair ->
                val (items, dismissed) = pair as Pair<*, *>
                (items as List<NotificationDO>).filter { it.id !in (dismissed as List<*>) }
            }
            Observable.combineLatest(overview, notifications) { accountOverview: AccountOverviewDO, list: List<NotificationDO> ->
                combiner(accountOverview, list) as Content
            }
        }
            .observeOn(schedulers.mainThreadScheduler())
            .doOnNext { ViewModelCallback(this, 7)(it) }
            .ignoreElements()
    }

    /** Shows another account: its overview is loaded. */
    fun selectAccount(account: com.pritatec.data.account.model.AccountDO) {
        holder.account.selected.set(account)
        refreshRequests.onNext(Unit)
    }
}
