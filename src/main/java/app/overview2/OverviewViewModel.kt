package app.overview2

import app.account.api.AccountDataSource
import adapters.FunctionAdapter
import app.ui.base.BaseViewModel
import com.pritatec.core.navigation.tabs.Tab
import common.changesOf
import common.mergeAll
import common.retryWithDelay
import common.startingWith
import config.AppConfig
import app.provider.StrategyLazyHolder
import flows.createStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import functions.Functions as NoOps
import verification.flow.ProductConfigRepository
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import hf.d_2 as SingleHook
import ef.u0_2 as MappingStream
import ef.H_2 as SideEffectStream
import streams.SingleToStream
import ef.u0_2 as TransformStream
import streams.WrappedStream
import subjects.createSubject
import theme.StringResources
import overview.OverviewAnalytics
import app.account.NotificationStateStore
import app.account.UserRepository
import verification.VerificationRepository
import app.overview2.OverviewViewModelHandler as ViewModelCallback

class OverviewViewModel(
    val schedulers: SchedulerProvider,
    val accountRepository: AccountDataSource,
    val userRepository: UserRepository,
    val productConfigRepository: ProductConfigRepository,
    verificationRepository: VerificationRepository,
    val notificationStateManager: NotificationStateStore,
    val mapper: OverviewDependencies2,
    val analytics: OverviewAnalytics,
    val appConfig: AppConfig,
    val strings: StringResources,
    dataChanges: StrategyLazyHolder,
    retryDelay: RetryDelay,
    val productRedirect: Tab.ProductRedirect,
) : BaseViewModel() {

    val refreshRequests = createSubject("create(...)")
    val campaignRequests = createSubject("create(...)")
    /**
     * state and mutableState are the same flow, which starts at OverviewUiState.None.
     */
    val mutableState = createStateFlow(OverviewUiState.None)
    val state = mutableState
    val holder = LocalState()

    init {
        // The verification step is observed on the io scheduler, so callbacks 1, 2 and 3 run
        // there.
        val verification = verificationRepository
            .loadVerificationStep()
            .observeOn(schedulers.ioScheduler())
        val verificationLoaded = SingleHook(verification, FunctionAdapter(ViewModelCallback(this, 1), 4), 1)
        val verificationStream = SingleToStream(3, verificationLoaded, FunctionAdapter(ViewModelCallback(this, 2), 5))
        val fetch = verificationStream.withSideEffect(FunctionAdapter(ViewModelCallback(this, 3), 6))
        val emptyConsumer = NoOps.emptyConsumer
        val emptyAction = NoOps.emptyAction
        // Each refresh request first runs callback 0 as a side effect, and the empty consumer and
        // action ignore errors and completion.
        val refreshes = SideEffectStream(
            refreshRequests,
            FunctionAdapter(ViewModelCallback(this, 0), 9),
            emptyConsumer,
            emptyAction
        )
        val retried = retryWithDelay(refreshes, retryDelay)
        val changes = dataChanges.changes
        val campaigns = MappingStream(campaignRequests, FunctionAdapter(ViewModelCallback(this, 6), 17), 0)
        val campaignUpdates = SideEffectStream(
            campaigns,
            FunctionAdapter(ViewModelCallback(this, 8), 18),
            emptyConsumer,
            emptyAction
        )
        val entry = holder.entry
        // This starts with the current entry.source and then follows its changes.
        val entryStream = WrappedStream(startingWith(changesOf(entry.source), entry.source), 1)
        val transformed = TransformStream(entryStream, FunctionAdapter(kotlin.time.a_2(18), 19), 0)
        // All streams share one subscription, so a single addDisposable ties their lifetime
        // together.
        val subscription = mergeAll(
            fetch,
            retried,
            changes,
            campaignUpdates,
            SideEffectStream(transformed, FunctionAdapter(ViewModelCallback(this, 9), 20), emptyConsumer, emptyAction)
        ).subscribe()
        addDisposable(subscription)
    }

    /**
     * These initializers run after init, so callbacks run synchronously during the subscribe()
     * above would see them still null.
     */
    val firstLoad = AtomicBoolean(true)
    val stopSignals = createSubject("create(...)")

}
